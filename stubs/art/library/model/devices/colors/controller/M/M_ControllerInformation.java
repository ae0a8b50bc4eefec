/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceInformation;

public class M_ControllerInformation extends DeviceInformation {}
