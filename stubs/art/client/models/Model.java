/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.client.models;

/** The client's model of the servers' data. */
public class Model {
    public ModelDevices modelDevices = new ModelDevices();
}
