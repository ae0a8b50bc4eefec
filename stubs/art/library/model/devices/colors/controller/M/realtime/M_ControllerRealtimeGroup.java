/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M.realtime;

public class M_ControllerRealtimeGroup {
    public int number;
    public int color;

    public int getColor() {
        return color;
    }
}
