/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.M;

import art.library.model.devices.DeviceAlarms;

public class M_ControllerAlarms extends DeviceAlarms {}
