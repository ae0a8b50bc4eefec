/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32;

import art.library.model.devices.DeviceCommands;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Online;

public class RTZ32_ControllerCommands extends DeviceCommands {
    public RTZ32_Commands_Online online;
}
