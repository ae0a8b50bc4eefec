/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.status;

public class RTZ32_Status_General {
    public int state;
    public int control;
    public int planMode;
    public boolean emergency;
    public boolean semiactuated;
    public boolean master;
    public boolean slave;
    public boolean microregulated;
    public boolean actuated;
}
