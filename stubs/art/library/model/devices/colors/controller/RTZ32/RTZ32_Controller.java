/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;

public class RTZ32_Controller extends Device {

    public RTZ32_Controller() {
        this(null);
    }

    public RTZ32_Controller(String identifier) {
        super(identifier, new RTZ32_ControllerStatus(), new DeviceAlarms(), new RTZ32_ControllerInformation());
    }

    @Override
    public RTZ32_ControllerStatus getDeviceStatus() {
        return (RTZ32_ControllerStatus) status;
    }

    @Override
    public RTZ32_ControllerInformation getDeviceInformation() {
        return (RTZ32_ControllerInformation) information;
    }

    @Override
    public RTZ32_ControllerCommands getDeviceCommandsEmpty() {
        return new RTZ32_ControllerCommands();
    }
}
