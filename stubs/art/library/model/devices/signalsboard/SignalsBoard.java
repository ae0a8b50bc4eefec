/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.signalsboard;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceInformation;

public class SignalsBoard extends Device {

    public SignalsBoard() {
        this(null);
    }

    public SignalsBoard(String identifier) {
        super(identifier, new SignalsBoardStatus(), new DeviceAlarms(), new DeviceInformation());
    }

    @Override
    public SignalsBoardStatus getDeviceStatus() {
        return (SignalsBoardStatus) status;
    }
}
