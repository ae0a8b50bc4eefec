/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceInformation;

public class LightStuds_2 extends Device {

    public LightStuds_2() {
        this(null);
    }

    public LightStuds_2(String identifier) {
        super(identifier, new LightStudsStatus(), new LightStudsAlarms(), new DeviceInformation());
    }

    @Override
    public LightStudsStatus getDeviceStatus() {
        return (LightStudsStatus) status;
    }

    @Override
    public LightStudsAlarms getDeviceAlarms() {
        return (LightStudsAlarms) alarms;
    }
}
