/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.tunnel.ventilationzone;

import art.library.model.devices.Device;

public class VentilationZone_2 extends Device {

    public VentilationZone_2() {
        this(null);
    }

    public VentilationZone_2(String identifier) {
        super(identifier, new VentilationZoneStatus(), new VentilationZoneAlarms(), new VentilationZoneInformation());
    }
}
