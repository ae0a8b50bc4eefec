/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import art.library.interop.InteropParameters;
import art.library.interop.InteropResponse;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * A device as the client sees it: its status, alarms, information, realtime and configuration.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS)
public abstract class Device {

    public DeviceStatus status;
    public DeviceRealtime realtime;
    public DeviceAlarms alarms;
    public DeviceInformation information;
    public DeviceConfiguration configuration;

    private String identifier;
    private long lastTimestampUpdate;

    protected Device() {
    }

    protected Device(String identifier, DeviceStatus status, DeviceAlarms alarms, DeviceInformation information) {
        this.identifier = identifier;
        this.status = status;
        this.alarms = alarms;
        this.information = information;
        this.lastTimestampUpdate = System.currentTimeMillis();
    }

    public String getIdentifier() {
        return identifier;
    }

    public long getLastTimestampUpdate() {
        return lastTimestampUpdate;
    }

    public DeviceStatus getDeviceStatus() {
        return status;
    }

    public DeviceAlarms getDeviceAlarms() {
        return alarms;
    }

    public DeviceInformation getDeviceInformation() {
        return information;
    }

    public DeviceRealtime getDeviceRealtime() {
        return realtime;
    }

    public DeviceConfiguration getDeviceConfiguration() {
        return configuration;
    }

    /** A new commands object with nothing set, of this device's own commands type. */
    public DeviceCommands getDeviceCommandsEmpty() {
        return new DeviceCommands();
    }

    /** The status value, 0 while the device has no status. */
    public int getStatus() {
        return status == null ? 0 : status.status;
    }

    public void setAlarm(String name, boolean value) {
        alarms.setAlarm(name, value);
    }

    public long getAlarm(String name) {
        return alarms == null ? 0 : alarms.getAlarm(name);
    }

    public int getServerityAlarm() {
        return alarms == null ? 0 : alarms.getServerityAlarm();
    }

    public InteropResponse invoke(String method, InteropParameters parameters, int timeout, boolean external) {
        throw new UnsupportedOperationException("No device server: " + method + " " + parameters.getFunction());
    }
}
