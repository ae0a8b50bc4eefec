/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.bollard.status.BollardStatusGeneral;

public class BollardStatus extends DeviceStatus {
    public BollardStatusGeneral general;
}
