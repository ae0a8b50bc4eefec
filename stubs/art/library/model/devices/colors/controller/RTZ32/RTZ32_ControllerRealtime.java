/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.colors.controller.RTZ32.realtime.RTZ32_Realtime;

public class RTZ32_ControllerRealtime extends DeviceRealtime {
    public RTZ32_Realtime rtz32;
}
