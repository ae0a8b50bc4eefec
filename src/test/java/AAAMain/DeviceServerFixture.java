package AAAMain;

import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import server.DeviceServer;

/**
 * One device server stand-in for the whole test run, on a free port of this machine, serving a copy
 * of the devices data file and the Asf symbols; the device.server setting points at it before any
 * class reads the setting.
 */
final class DeviceServerFixture {

    /**
     * DEVICES must stay above SERVER: static fields start in order, and start() reads DEVICES.
     */
    static final Path DEVICES = copy();
    static final DeviceServer SERVER = start();

    private static Path copy() {
        try {
            // The copy lets tests rewrite the devices file without touching DeviceServer.DEVICES.
            Path copy = Files.createTempFile("devices", ".json");
            copy.toFile().deleteOnExit();
            return Files.copy(DeviceServer.DEVICES, copy, StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private static DeviceServer start() {
        try {
            // Port 0 lets the system pick a free port; getPort reads the one it picked.
            DeviceServer server = new DeviceServer(0, DEVICES, Path.of("svgs/Asf"));
            System.setProperty("device.server", "http://127.0.0.1:" + server.getPort());
            return server;
        } catch (java.io.IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    static void ensureStarted() {
        // Touching SERVER forces class initialisation. That starts the server and sets the
        // property once per JVM.
        SERVER.getPort();
    }
}
