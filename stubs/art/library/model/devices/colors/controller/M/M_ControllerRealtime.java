/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceRealtime;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeGroup;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeSubcontroller;

import java.util.ArrayList;
import java.util.List;

public class M_ControllerRealtime extends DeviceRealtime {
    public List<M_ControllerRealtimeSubcontroller> lsubcontroller = new ArrayList<>();
    public List<M_ControllerRealtimeGroup> lgroup = new ArrayList<>();

    /** The subcontroller with that number, or null. */
    public M_ControllerRealtimeSubcontroller getRealtimeSubcontroller(int number) {
        return lsubcontroller.stream().filter(s -> s.number == number).findFirst().orElse(null);
    }

    /** The group with that number, or null. */
    public M_ControllerRealtimeGroup getStatusGroup(int number) {
        return lgroup.stream().filter(g -> g.number == number).findFirst().orElse(null);
    }
}
