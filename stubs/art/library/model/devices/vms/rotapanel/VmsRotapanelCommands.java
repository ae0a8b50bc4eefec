/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceCommands;

public class VmsRotapanelCommands extends DeviceCommands {
    public int light;
    public int test;
    public int interval;
    public int hourOfDay;
    public int face;
}
