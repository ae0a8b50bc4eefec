/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.signalsboard.status;

public class SignalStatus {
    public String value;
    public String units;
}
