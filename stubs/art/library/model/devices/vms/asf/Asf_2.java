/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.asf;

import art.library.model.devices.Device;

public class Asf_2 extends Device {

    public Asf_2() {
        this(null);
    }

    public Asf_2(String identifier) {
        super(identifier, new AsfStatus(), new AsfAlarms(), new AsfInformation());
    }
}
