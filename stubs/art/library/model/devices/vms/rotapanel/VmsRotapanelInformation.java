/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vms.rotapanel;

import art.library.model.devices.DeviceInformation;

import java.util.ArrayList;
import java.util.List;

public class VmsRotapanelInformation extends DeviceInformation {
    public List<Integer> lforbiddenFace = new ArrayList<>();

    public boolean isForbiddenFace(int face) {
        return lforbiddenFace.contains(face);
    }
}
