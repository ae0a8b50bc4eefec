/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.pvv;

import art.library.model.devices.Device;

public class Pvv_2 extends Device {

    public Pvv_2() {
        this(null);
    }

    public Pvv_2(String identifier) {
        super(identifier, new PvvStatus(), new PvvAlarms(), new PvvInformation());
    }

    @Override
    public PvvStatus getDeviceStatus() {
        return (PvvStatus) status;
    }
}
