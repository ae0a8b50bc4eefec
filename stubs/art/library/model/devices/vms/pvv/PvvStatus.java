/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.pvv;

import art.library.model.devices.DeviceStatus;

public class PvvStatus extends DeviceStatus {
    public int speed;
    public int state;
}
