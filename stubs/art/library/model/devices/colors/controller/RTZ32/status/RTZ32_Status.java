/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.status;

public class RTZ32_Status {
    public RTZ32_Status_General general = new RTZ32_Status_General();
    public Object forcings;
    public RTZ32_Status_Plan plan;
}
