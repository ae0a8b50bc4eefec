/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds.status;

public class LightStudsStatus_BUSVAO_Circuit {
    public int status;
    public int brightnessLevel;
}
