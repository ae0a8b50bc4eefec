/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.DeviceConfiguration;
import art.library.model.devices.colors.controller.RTZ32.configuration.RTZ32_Configuration;

public class RTZ32_ControllerConfiguration extends DeviceConfiguration {
    public RTZ32_Configuration rtz32;
}
