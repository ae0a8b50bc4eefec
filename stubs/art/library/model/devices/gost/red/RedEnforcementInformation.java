/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.gost.red;

import art.library.model.devices.DeviceInformation;

public class RedEnforcementInformation extends DeviceInformation {}
