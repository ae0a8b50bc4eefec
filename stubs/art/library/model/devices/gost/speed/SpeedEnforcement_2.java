/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.gost.speed;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceInformation;
import art.library.model.devices.DeviceStatus;

public class SpeedEnforcement_2 extends Device {

    public SpeedEnforcement_2() {
        this(null);
    }

    public SpeedEnforcement_2(String identifier) {
        super(identifier, new DeviceStatus(), new DeviceAlarms(), new DeviceInformation());
    }
}
