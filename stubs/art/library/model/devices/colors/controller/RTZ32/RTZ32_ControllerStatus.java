/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.colors.controller.RTZ32.status.RTZ32_Status;

public class RTZ32_ControllerStatus extends DeviceStatus {
    public RTZ32_Status rtz32 = new RTZ32_Status();
}
