/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.status;

public class RTZ32_Status_Plan {
    public int number;
}
