/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.meteo;

import art.library.model.devices.DeviceAlarms;

public class MeteoAlarms extends DeviceAlarms {
    public boolean hasAlarmNoWeather() {
        return getAlarm("alarm_no_weather") > 0;
    }

    public boolean hasAlarmWeather() {
        return getAlarm("alarm_weather") > 0;
    }
}
