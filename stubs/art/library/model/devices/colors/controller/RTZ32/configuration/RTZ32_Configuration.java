/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.colors.controller.RTZ32.configuration;

import java.util.ArrayList;
import java.util.List;

public class RTZ32_Configuration {
    public List<RTZ32_Configuration_Program> lprogram = new ArrayList<>();

    /** The program with that number, or null. */
    public RTZ32_Configuration_Program getProgram(int number) {
        return lprogram.stream().filter(p -> p.number == number).findFirst().orElse(null);
    }
}
