/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.Device;

public class VmsRotapanel extends Device {

    public VmsRotapanel() {
        this(null);
    }

    public VmsRotapanel(String identifier) {
        super(identifier, new VmsRotapanelStatus(), new VmsRotapanelAlarms(), new VmsRotapanelInformation());
    }

    @Override
    public VmsRotapanelStatus getDeviceStatus() {
        return (VmsRotapanelStatus) status;
    }

    @Override
    public VmsRotapanelInformation getDeviceInformation() {
        return (VmsRotapanelInformation) information;
    }
}
