/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.barrier;

import art.library.model.devices.DeviceRealtime;

public class BarrierRealtime extends DeviceRealtime {}
