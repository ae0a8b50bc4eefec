/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds;

import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.lighting.lightstuds.alarms.LightStudsAlarms_BUSVAO;

public class LightStudsAlarms extends DeviceAlarms {
    public LightStudsAlarms_BUSVAO busvao;
}
