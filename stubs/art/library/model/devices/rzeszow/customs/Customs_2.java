/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.rzeszow.customs;

import art.library.model.devices.Device;

public class Customs_2 extends Device {

    public Customs_2() {
        this(null);
    }

    public Customs_2(String identifier) {
        super(identifier, new CustomsStatus(), new CustomsAlarms(), new CustomsInformation());
    }
}
