/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.asf;

import art.library.model.devices.DeviceAlarms;

public class AsfAlarms extends DeviceAlarms {}
