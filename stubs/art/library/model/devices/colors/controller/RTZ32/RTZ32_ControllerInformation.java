/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.DeviceInformation;

public class RTZ32_ControllerInformation extends DeviceInformation {}
