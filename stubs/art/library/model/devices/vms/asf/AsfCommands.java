/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.asf;

import art.library.model.devices.DeviceCommands;

public class AsfCommands extends DeviceCommands {
    public int state;
    public int reset;
    public int liberate;
    public int priority;
}
