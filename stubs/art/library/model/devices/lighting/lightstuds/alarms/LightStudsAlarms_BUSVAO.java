/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds.alarms;

public class LightStudsAlarms_BUSVAO {
}
