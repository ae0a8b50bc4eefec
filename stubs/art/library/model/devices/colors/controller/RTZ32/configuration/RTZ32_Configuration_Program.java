/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.configuration;

public class RTZ32_Configuration_Program {
    public int number;
    public int offset;
    public int cycle;
}
