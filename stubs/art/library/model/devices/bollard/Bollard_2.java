/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.bollard;

import art.library.model.devices.Device;

public class Bollard_2 extends Device {

    public Bollard_2() {
        this(null);
    }

    public Bollard_2(String identifier) {
        super(identifier, new BollardStatus(), new BollardAlarms(), new BollardInformation());
    }
}
