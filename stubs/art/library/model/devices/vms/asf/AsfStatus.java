/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.asf;

import art.library.model.devices.DeviceStatus;

public class AsfStatus extends DeviceStatus {
    public int state;
    public int priority;
    public int brightnessMode;
}
