/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.commands;

public class RTZ32_Commands_Plan {
}
