/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard;

import art.library.model.devices.DeviceCommands;
import art.library.model.devices.bollard.commands.BollardCommandsGeneral;

public class BollardCommands extends DeviceCommands {
    public BollardCommandsGeneral general;
}
