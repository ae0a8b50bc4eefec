/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard.status;

public class BollardStatusGeneral {
    public int lock;
}
