/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Commands pending for a device. Empty until one of the public fields of the concrete commands
 * type differs from its default (null, 0 or false).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public class DeviceCommands {

    public boolean isEmpty() {
        for (Field field : getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            try {
                Object value = field.get(this);
                if (value != null && !value.equals(false) && !(value instanceof Number && ((Number) value).doubleValue() == 0)) {
                    return false;
                }
            } catch (IllegalAccessException ignore) {
            }
        }
        return true;
    }
}
