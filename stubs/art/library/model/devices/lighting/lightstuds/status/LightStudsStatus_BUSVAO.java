/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.lighting.lightstuds.status;

import java.util.List;

public class LightStudsStatus_BUSVAO {
    public int status;
    public List<LightStudsStatus_BUSVAO_Circuit> circuits;

    /** Whether a circuit is lit (status 2). */
    public boolean hasSomeCircuitOn() {
        return circuits != null && circuits.stream().anyMatch(circuit -> circuit.status == 2);
    }
}
