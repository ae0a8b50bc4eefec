/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.realtime;

public class RTZ32_Realtime_Phase {
    public int phaseNumber;
}
