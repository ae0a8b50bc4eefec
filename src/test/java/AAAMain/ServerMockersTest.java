/*
 * Runs the mockers and the status panel that fetch devices or symbols from the device server, all
 * against the one fixture server and its temporary copy of the devices data. The fixture is
 * started before any test, so device.server is set before a mocker reads it. The tests share that
 * copy: the one that edits it restores the original text in a finally block, so the other tests
 * still see the original statuses.
 */
package AAAMain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;
import art.library.model.devices.Device;
import art.library.model.devices.bollard.Bollard_2;
import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.gost.speed.SpeedEnforcement_2;

import belvevia.maps.SVG.MyPanelDeviceStatusSvg;

import devices.mockers.LocalFileDeviceMocker;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mockers and panel that take their device or symbol from the device server, run against the
 * stand-in and its devices data.
 */
class ServerMockersTest {

    @BeforeAll
    static void startServer() {
        DeviceServerFixture.ensureStarted();
    }

    @Test
    void localFileDeviceMockerPicksTheDeviceOfTheClass() {
        Device device = new LocalFileDeviceMocker<>(M_Controller.class).getDevice();
        // goa is the M_Controller in the devices data; Bollard_2 has no device there, so getDevice
        // throws an Error with that message.
        assertEquals("goa", device.getIdentifier());
        Error error = assertThrows(Error.class, () -> new LocalFileDeviceMocker<>(Bollard_2.class).getDevice());
        assertEquals("Device not found", error.getMessage());
    }

    @Test
    void localFileDeviceMockerFollowsTheStatusInTheDevicesFile() throws Exception {
        Device device = new LocalFileDeviceMocker<>(SpeedEnforcement_2.class).getDevice();
        assertEquals(2, device.getStatus());
        String devices = Files.readString(DeviceServerFixture.DEVICES);
        try {
            // The replace matches the exact text, spacing included; if it finds nothing, the
            // status never changes and the wait below runs out.
            Files.writeString(DeviceServerFixture.DEVICES, devices.replace(
                    "\"status\": { \"@class\": \"art.library.model.devices.DeviceStatus\", \"status\": 2 }",
                    "\"status\": { \"@class\": \"art.library.model.devices.DeviceStatus\", \"status\": 3 }"));
            // The mocker fetches the status every 2.5 s.
            for (int wait = 0; wait < 60 && device.getStatus() != 3; wait++) {
                Thread.sleep(100);
            }
            assertEquals(3, device.getStatus());
        } finally {
            // Puts the original text back even when the assertion fails, so later tests read
            // status 2.
            Files.writeString(DeviceServerFixture.DEVICES, devices);
        }
    }

    @Test
    void statusPanelLoadsItsSymbolFromTheServer() throws Exception {
        // The panel asks the device for its "status" symbol: the Asf status aspect.
        Asf.mockers.AsfMockerAspectStatus mocker = new Asf.mockers.AsfMockerAspectStatus();
        // Updates the device in status mode before the panel is built on it.
        mocker.updateDevice(true);
        MyPanelDeviceStatusSvg panel = new MyPanelDeviceStatusSvg(mocker.getMocker().device);
        panel.reload(Asf.AsfStatusAspect.class);
        // Without arguments, reload fetches the device's status symbol from the server and runs
        // the script class given above on it.
        panel.reload();
        // The drawn diagram sits in the panel's second child, which is cast to
        // PanelScaleVectorGraphics.
        var diagram = ((PanelScaleVectorGraphics) panel.getComponent(1)).getDiagram();
        assertEquals("inline", Harness.get(diagram.getElement("BUS"), "display"));
    }

    @Test
    void colorsGoaColoursTheSignalGroupsFromRealtime() throws Exception {
        // Realtime group colour codes 1, 3, 2 and 0: green, red, yellow and dark grey.
        Harness h = new Harness(new Colors.Mockers.ColorsMockerGoa());
        // The groups tagged with controller goa, in the order getElements returns them, which
        // matches the order of the realtime codes above.
        var groups = new art.library.model.devices.DeviceGraphicsRuntime(null, h.diagram).getElements("art.controller", "goa");
        assertEquals("#00E000", Harness.get(groups.get(0), "fill"));
        assertEquals("#E00000", Harness.get(groups.get(1), "fill"));
        assertEquals("#E0E000", Harness.get(groups.get(2), "fill"));
        assertEquals("#4B4B4B", Harness.get(groups.get(3), "fill"));
    }

    @Test
    void obteriaStatus1IsGreenWithInstalledAura() throws Exception {
        Harness h = new Harness(new Obteria.Mockers.ObteriaMockerMap());
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("inline", h.get("Aura", "display"));
        assertEquals("#00FF00", h.get("Aura", "stroke"));
        assertEquals("0042", h.text("Information text"));
    }

    @Test
    void rtzMapPendingOnlineCommandsAreGreen() throws Exception {
        Harness h = new Harness(new Rtz.mockers.RtzMockerMap());
        // On this symbol the border colour is a fill, while the middle and complex symbols colour
        // their border by stroke.
        assertEquals("#007C00", h.get("Border", "fill"));
        assertEquals("#7CFA7C", h.get("Background", "fill"));
    }

    @Test
    void rtzMapMiddlePendingOnlineCommandsAreGreen() throws Exception {
        Harness h = new Harness(new Rtz.mockers.RtzMockerMapMiddle());
        assertEquals("#007C00", h.get("Border", "stroke"));
        assertEquals("#7CFA7C", h.get("Background", "fill"));
        assertEquals("#007C00", h.get("Icon container", "fill"));
        assertEquals("00007", h.text("Text number"));
    }

    @Test
    void rtzMapComplexWithoutCommandsIsBlue() throws Exception {
        Harness h = new Harness(new Rtz.mockers.RtzMockerMapComplex());
        assertEquals("#00007C", h.get("Border", "stroke"));
        assertEquals("#7C7CFA", h.get("Background", "fill"));
        assertEquals("#7C7CFA", h.get("Run", "fill"));
        // Without commands the information text stays hidden.
        assertEquals("none", h.get("Text information", "display"));
        assertEquals("00007", h.text("Text number"));
    }

    @Test
    void welbeTraStatus2IsYellow() throws Exception {
        Harness h = new Harness(new WelbeTra.mockers.WelbeTraMockerMap());
        assertEquals("#FFFF00", h.get("Background", "fill"));
        assertEquals("#7C7C00", h.get("Icon", "fill"));
        assertEquals("#7C7C00", h.get("Border", "stroke"));
        assertEquals("0012", h.text("Information text"));
    }
}
