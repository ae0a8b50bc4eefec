/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.citilux;

public class CitiluxStatus_Maneveurs {
    public int installationState;
}
