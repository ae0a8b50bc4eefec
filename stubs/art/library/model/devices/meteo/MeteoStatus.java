/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.meteo;

import art.library.model.devices.DeviceStatus;

public class MeteoStatus extends DeviceStatus {
    public int presentWeather;

    public int getPresentWeather() {
        return presentWeather;
    }
}
