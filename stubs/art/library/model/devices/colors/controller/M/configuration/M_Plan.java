/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M.configuration;

public class M_Plan {
    public int number;
    public int offset;
    public int cycleTime;
    public int structure;

    public int getCycleTime() {
        return cycleTime;
    }
}
