/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceStatus;

import java.util.ArrayList;
import java.util.List;

public class M_ControllerStatus extends DeviceStatus {
    public List<M_ControllerStatusSubcontroller> lsubcontroller = new ArrayList<>();
    public int groupsRealtime;
    public int detectorsRealtime;

    /** The subcontroller with that number, or null. */
    public M_ControllerStatusSubcontroller getStatusSubcontroller(int number) {
        return lsubcontroller.stream().filter(s -> s.number == number).findFirst().orElse(null);
    }
}
