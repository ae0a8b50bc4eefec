/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO;

public class LightStudsStatus extends DeviceStatus {
    public LightStudsStatus_BUSVAO BUSVAO;
}
