/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.citilux;

import art.library.model.devices.DeviceStatus;

public class CitiluxStatus extends DeviceStatus {
    public CitiluxStatus_Measurements measurements;
}
