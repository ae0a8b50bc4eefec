/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceConfiguration;

import java.util.ArrayList;
import java.util.List;

public class M_ControllerConfiguration extends DeviceConfiguration {
    public List<M_SubcontrollerConfiguration> lsubcontroller = new ArrayList<>();

    /** The subcontroller with that number, or null. */
    public M_SubcontrollerConfiguration getSubcontroller(int number) {
        return lsubcontroller.stream().filter(s -> s.number == number).findFirst().orElse(null);
    }
}
