/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import art.library.interop.InteropParameter;
import art.library.interop.InteropParameters;
import art.library.interop.InteropResponse;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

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

    /**
     * Calls a function of this device on the device server that the device.server setting names,
     * and returns its answer as the response's only value.
     */
    public InteropResponse invoke(String method, InteropParameters parameters, int timeout, boolean external) {
        StringBuilder query = new StringBuilder("?device=").append(encode(identifier))
                .append("&method=").append(encode(method))
                .append("&service=").append(encode(parameters.getService()))
                .append("&function=").append(encode(parameters.getFunction()));
        for (InteropParameter parameter : parameters.getParameters()) {
            query.append('&').append(encode(parameter.name)).append('=').append(encode(parameter.value));
        }
        try {
            URLConnection connection = new URL(System.getProperty("device.server", "http://203.0.113.10:10305")
                    + "/Device/Invoke" + query).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            try (InputStream input = connection.getInputStream()) {
                return new InteropResponse((Object) input.readAllBytes());
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8);
    }
}
