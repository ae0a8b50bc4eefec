/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.signalsboard;

import art.library.model.devices.DeviceStatus;
import art.library.model.devices.signalsboard.status.SignalStatus;

import java.util.HashMap;
import java.util.Map;

public class SignalsBoardStatus extends DeviceStatus {
    public Map<String, SignalStatus> signals = new HashMap<>();

    /** The signal of that name, or null. */
    public SignalStatus getSignal(String name) {
        return signals.get(name);
    }
}
