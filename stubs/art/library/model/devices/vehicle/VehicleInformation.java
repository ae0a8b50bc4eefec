/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vehicle;

import art.library.model.devices.DeviceInformation;

public class VehicleInformation extends DeviceInformation {
    public String mnemonic;
    public String ISSI;
    /** Seconds between two updates of the vehicle. */
    public int polling = 10;
}
