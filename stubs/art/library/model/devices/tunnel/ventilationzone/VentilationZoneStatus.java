/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.DeviceStatus;

public class VentilationZoneStatus extends DeviceStatus {
    public static final int VENTILATION_ZONE_MODE_AUTO = 1;
    public static final int VENTILATION_ZONE_MODE_FORCED = 2;
    public static final int VENTILATION_ZONE_MODE_MANUAL = 3;

    public int mode;
    public int currentLevel;
}
