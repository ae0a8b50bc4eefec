/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.meteo;

import art.library.model.devices.DeviceInformation;

public class MeteoInformation extends DeviceInformation {}
