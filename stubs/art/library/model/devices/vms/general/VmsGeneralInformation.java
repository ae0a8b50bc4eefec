/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.general;

import art.library.model.devices.DeviceInformation;

public class VmsGeneralInformation extends DeviceInformation {
    public Object dgtmat;
}
