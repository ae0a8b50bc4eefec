/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M.realtime;

public class M_ControllerRealtimeSubcontroller {
    public int number;
    public int plan;
    public int phase;
    public int cycle;
    public int adjust;
}
