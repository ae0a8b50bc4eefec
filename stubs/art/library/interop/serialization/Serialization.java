/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.interop.serialization;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

/**
 * JSON with Jackson. Devices and their parts carry their concrete class, so a Device read back is
 * of the class it was written as.
 */
public class Serialization {

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE)
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static String serialize(Object value) throws IOException {
        return MAPPER.writeValueAsString(value);
    }

    public static <T> T deserialize(Class clazz, byte[] data) throws IOException {
        return (T) MAPPER.readValue(data, clazz);
    }

    public static <T> T deserialize(Class clazz, String data) throws IOException {
        return (T) MAPPER.readValue(data, clazz);
    }
}
