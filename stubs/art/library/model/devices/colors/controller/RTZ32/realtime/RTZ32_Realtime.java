/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.realtime;

public class RTZ32_Realtime {
    public boolean junctionRealtime;
    public RTZ32_Realtime_Phase phase;
    public RTZ32_Realtime_Counters counters;
}
