/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.commands;

public class RTZ32_Commands_Online {
    public int colorsMode;
    public RTZ32_Commands_Plan plan;
    public RTZ32_Commands_Computer computerMode;
    public int control;
    public RTZ32_Commands_Centralized centralized;
}
