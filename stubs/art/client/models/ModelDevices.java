/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.client.models;

import art.library.model.devices.Device;

/** The devices the servers hold. */
public class ModelDevices {

    public Device getDevice(String identifier) {
        throw new UnsupportedOperationException("No device server: " + identifier);
    }
}
