/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceStatus;

public class VmsRotapanelStatus extends DeviceStatus {
    public int face;
    public boolean lightActive;
    public boolean manualControlActive;
    public boolean turnTestActive;
    public int rotationInterval;
}
