/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The alarms set on a device, by name. The severity is how many of them are active.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class DeviceAlarms {

    private Map<String, Boolean> active = new HashMap<>();

    public void setAlarm(String name, boolean value) {
        active.put(name, value);
    }

    /** 1 while the named alarm is active, else 0. */
    public long getAlarm(String name) {
        return Boolean.TRUE.equals(active.get(name)) ? 1 : 0;
    }

    public int getServerityAlarm() {
        return (int) active.values().stream().filter(Boolean::booleanValue).count();
    }
}
