/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.gost.red;

import art.library.model.devices.Device;

public class RedEnforcement_2 extends Device {

    public RedEnforcement_2() {
        this(null);
    }

    public RedEnforcement_2(String identifier) {
        super(identifier, new RedEnforcementStatus(), new RedEnforcementAlarms(), new RedEnforcementInformation());
    }

    @Override
    public RedEnforcementStatus getDeviceStatus() {
        return (RedEnforcementStatus) status;
    }
}
