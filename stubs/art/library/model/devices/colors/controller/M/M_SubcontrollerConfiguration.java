/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.colors.controller.M.configuration.M_Plan;

import java.util.ArrayList;
import java.util.List;

public class M_SubcontrollerConfiguration {
    public int number;
    public List<M_Plan> lplan = new ArrayList<>();

    /** The plan with that number, or null. */
    public M_Plan getMPlan(int number) {
        return lplan.stream().filter(p -> p.number == number).findFirst().orElse(null);
    }
}
