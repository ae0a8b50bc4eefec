/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.client.models;

import art.library.interop.serialization.Serialization;
import art.library.model.devices.Device;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

/** The devices the servers hold. */
public class ModelDevices {

    /** The device with that identifier among those of the server that device.server names, or null. */
    public Device getDevice(String identifier) {
        try {
            URL url = new URL(System.getProperty("device.server", "http://203.0.113.10:10305") + "/Device/GetDevices");
            for (String device : new ObjectMapper().readValue(url, String[].class)) {
                Device output = Serialization.deserialize(Device.class, device);
                if (identifier.equals(output.getIdentifier())) {
                    return output;
                }
            }
            return null;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
