/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.colors.controller.M.configuration.M_Plan;

public class M_ControllerStatusSubcontroller {
    public int number;
    public int userControlManual;
    public int localControl;
    public int emergency;
    public int planSelection;
    public int centralizedMode;
    public int colorsMode;
    public int plan;
    public int operationMode;
    public int planSelectionComputer;
    public M_Plan recordablePlan;
}
