/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.bollard.realtime.BollardRealtimeGeneral;

public class BollardRealtime extends DeviceRealtime {
    public BollardRealtimeGeneral general;
}
