/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.general;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceStatus;

public class VmsGeneral extends Device {

    public VmsGeneral() {
        this(null);
    }

    public VmsGeneral(String identifier) {
        super(identifier, new DeviceStatus(), new DeviceAlarms(), new VmsGeneralInformation());
    }

    @Override
    public VmsGeneralInformation getDeviceInformation() {
        return (VmsGeneralInformation) information;
    }
}
