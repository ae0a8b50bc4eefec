/*
 * Finds a device of a requested class among those a device service lists over HTTP, and keeps its
 * status in step with that service. The constructor fetches the list once and keeps the first
 * match. That same fetch also starts a background loop that polls the service every 2500 ms and
 * copies the matching device's status into the held object.
 */
package devices.mockers;

import art.library.interop.serialization.Serialization;
import art.library.model.devices.Device;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class LocalFileDeviceMocker<T extends Device> {

    /**
     * The device service's address, from the device.server setting.
     */
    private static final String SERVER = System.getProperty("device.server", "http://203.0.113.10:10305");

    private final Optional<T> deviceOpt;

    public LocalFileDeviceMocker(Class deviceClass){

        // The cast to T is unchecked, but isInstance has already filtered, so the first device
        // that is an instance of deviceClass is kept.
        this.deviceOpt = getDevices().stream()
                .filter(deviceClass::isInstance)
                .map( dev -> ((T) dev))
                .findFirst();

    }

    public T getDevice(){
        // An empty result, including one from an unreachable service, surfaces here as an Error
        // rather than at construction.
        return this.deviceOpt.orElseThrow(()-> new Error("Device not found"));
    }

    private List<Device> getDevices(){

        var lDeviceOutput = new ArrayList<Device>();

        try{

            var url = new URL(SERVER + "/Device/GetDevices");
            var connection = url.openConnection();

            String[] map = new ObjectMapper().readValue(connection.getInputStream(), String[].class);
            Device[] ldevice = Stream.of(map).map(d -> {
                try {
                    // Entries that fail to deserialize become null and are dropped by the filter,
                    // so one bad entry does not lose the rest. Any other failure yields an empty
                    // list.
                    return (Device) Serialization.deserialize(Device.class,d);
                }catch (Exception ex){
                    return null;
                }
            }).filter(Objects::nonNull).toArray(Device[]::new);

            Stream
                    .of(ldevice)
                    .forEach(lDeviceOutput::add);
        }catch (Exception ignore){

        }

        // Keep refreshing the status of the selected device in the background
        CompletableFuture.runAsync(()-> {

            // Runs on the common pool used by runAsync and never ends. Until the constructor has
            // assigned deviceOpt, or when no device matched, deviceOpt.get() throws; the catch
            // swallows this and the loop goes on.
            while (true) {
                try {

                    var url = new URL(SERVER + "/Device/GetDevices");
                    var connection = url.openConnection();

                    String[] map = new ObjectMapper().readValue(connection.getInputStream(), String[].class);
                    Device[] ldevice = Stream.of(map).map(d -> {
                        try {
                            return (Device) Serialization.deserialize(Device.class, d);
                        } catch (Exception ex) {
                            return null;
                        }
                    }).filter(Objects::nonNull).toArray(Device[]::new);

                    for (var dev: ldevice) {
                        if(dev.getIdentifier().equals(this.deviceOpt.get().getIdentifier())) {
                            // Only the status field of the held object is replaced, so callers
                            // holding it from getDevice see the updates.
                            this.deviceOpt.get().status = dev.getDeviceStatus();
                        }
                    }

                    Thread.sleep(2500);

                } catch (Exception ignore) {

                }
            }
        });

        return lDeviceOutput;

    }

}
