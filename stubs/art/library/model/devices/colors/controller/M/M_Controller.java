/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.Device;

public class M_Controller extends Device {

    public M_Controller() {
        this(null);
    }

    public M_Controller(String identifier) {
        super(identifier, new M_ControllerStatus(), new M_ControllerAlarms(), new M_ControllerInformation());
    }

    @Override
    public M_ControllerStatus getDeviceStatus() {
        return (M_ControllerStatus) status;
    }

    @Override
    public M_ControllerInformation getDeviceInformation() {
        return (M_ControllerInformation) information;
    }

    @Override
    public M_ControllerRealtime getDeviceRealtime() {
        return (M_ControllerRealtime) realtime;
    }

    @Override
    public M_ControllerConfiguration getDeviceConfiguration() {
        return (M_ControllerConfiguration) configuration;
    }

    @Override
    public M_ControllerCommands getDeviceCommandsEmpty() {
        return new M_ControllerCommands();
    }
}
