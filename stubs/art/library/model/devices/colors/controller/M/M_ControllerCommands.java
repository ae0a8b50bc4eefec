/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceCommands;
import art.library.model.devices.colors.controller.M.configuration.M_Plan;

public class M_ControllerCommands extends DeviceCommands {
    public int colorsMode;
    public int operationMode;
    public int userControlPlan;
    public int localPlan;
    public int emergency;
    public int realtime;
    public int userControlManual;
    public M_Plan recordablePlan;
}
