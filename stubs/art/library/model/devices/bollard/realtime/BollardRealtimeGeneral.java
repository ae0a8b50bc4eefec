/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard.realtime;

public class BollardRealtimeGeneral {
    public int position;
    public int loopInput;
    public int loopOutput;
    public int loopControlPoint;
}
