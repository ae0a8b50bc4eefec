/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.citilux;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceInformation;

public class Citilux_2 extends Device {

    public Citilux_2() {
        this(null);
    }

    public Citilux_2(String identifier) {
        super(identifier, new CitiluxStatus(), new DeviceAlarms(), new DeviceInformation());
    }
}
