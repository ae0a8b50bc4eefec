/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices.vehicle;

import art.library.model.devices.Device;

public class Vehicle_2 extends Device {

    public Vehicle_2() {
        this(null);
    }

    public Vehicle_2(String identifier) {
        super(identifier, new VehicleStatus(), new VehicleAlarms(), new VehicleInformation());
    }

    @Override
    public VehicleStatus getDeviceStatus() {
        return (VehicleStatus) status;
    }

    @Override
    public VehicleInformation getDeviceInformation() {
        return (VehicleInformation) information;
    }
}
