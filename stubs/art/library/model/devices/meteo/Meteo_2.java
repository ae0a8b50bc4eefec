/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.meteo;

import art.library.model.devices.Device;

public class Meteo_2 extends Device {

    public Meteo_2() {
        this(null);
    }

    public Meteo_2(String identifier) {
        super(identifier, new MeteoStatus(), new MeteoAlarms(), new MeteoInformation());
    }

    @Override
    public MeteoStatus getDeviceStatus() {
        return (MeteoStatus) status;
    }
}
