/*
 * Base for device mockers: it holds the device and optional commands given at construction, and
 * subclasses supply getMocker and updateDevice to fill the device with test values.
 */
package belvevia.mock;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;

public abstract class DeviceMocker<T extends Device, Y extends DeviceCommands> {

    public final T device;
    public final Y commands;

    public DeviceMocker(final T devicePar){
        this.device = devicePar;
        // With this constructor, commands stays null.
        this.commands = null;
    }

    public DeviceMocker(final T devicePar, final Y commandsPar){
        this.device = devicePar;
        this.commands = commandsPar;
    }

    public abstract DeviceMocker getMocker();
    public abstract void updateDevice(final boolean active);

}
