package AAAMain;

import java.io.UncheckedIOException;
import java.nio.file.Path;

import server.DeviceServer;

/**
 * One device server stand-in for the whole test run, on a free port of this machine, serving the
 * Asf symbols; the device.server setting points at it before any class reads the setting.
 */
final class DeviceServerFixture {

    static final DeviceServer SERVER = start();

    private static DeviceServer start() {
        try {
            DeviceServer server = new DeviceServer(0, DeviceServer.DEVICES, Path.of("svgs/Asf"));
            System.setProperty("device.server", "http://127.0.0.1:" + server.getPort());
            return server;
        } catch (java.io.IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    static void ensureStarted() {
        SERVER.getPort();
    }
}
