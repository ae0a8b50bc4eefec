/*
 * Drives single scripts directly, without the harness tick: each test parses a symbol into a fresh
 * diagram, builds a script on a device and that diagram, calls status(), commands() or
 * paintNoStatusAvailable(), and reads back what was painted. Devices come from the device server
 * fixture, the device file through DeviceFactory, a mocker, or a controller built in place. The
 * fixture must be started before any device is fetched from the server, which the @BeforeAll
 * method makes sure of.
 */
package AAAMain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Colors.ColorsGoa;
import Colors.ColorsMapHide;
import Controller.ControllerMapSmall;
import Meteo.MeteoMap;
import Mocker.DeviceFactory;
import Parking.Group;
import Pvv.PvvMap;
import Rtz.RtzMap;
import Rtz.RtzMapComplex;
import Rtz.RtzMapMiddle;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;

import com.kitfox.svg.SVGDiagram;

import devices.mockers.LocalFileDeviceMocker;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The mended slips, each driven as the client drives the script: built on a symbol with
 * (Device, SVGDiagram), then the method the client calls; the devices come from the device server
 * stand-in, the device file or a mocker.
 */
class ScriptSlipsTest {

    @BeforeAll
    static void startServer() {
        // Touching the fixture runs its static set-up once: it copies the devices file, starts the
        // server and sets device.server before any mocker reads it.
        DeviceServerFixture.ensureStarted();
    }

    /**
     * Each call parses the file again, so every test paints on an untouched diagram; a missing
     * path throws from readAllBytes.
     */
    private static SVGDiagram symbol(String path) throws Exception {
        PanelScaleVectorGraphics graphics = new PanelScaleVectorGraphics();
        graphics.reload(Files.readAllBytes(Path.of(path)));
        return graphics.getDiagram();
    }

    @Test
    void colorsGoaPaintsTheEmergencyIconOnAnEmergency() throws Exception {
        // The server's controller "goa" has subcontroller 1 in emergency, not in manual control.
        Device controller = new LocalFileDeviceMocker<>(M_Controller.class).getDevice();
        // mapPath is relative, so the test must run from the project root.
        SVGDiagram diagram = symbol(SvgDeviceStatusTest.mapPath);
        new ColorsGoa(controller, diagram).status();
        assertEquals("#FF0000", Harness.get(diagram.getElement("goa.1.emergency"), "fill"));
        assertEquals("#808080", Harness.get(diagram.getElement("goa.1.thunderbolt"), "fill"));
    }

    @Test
    void rtzMapsPaintNoStatusForAnRtz32Controller() throws Exception {
        Device controller = new LocalFileDeviceMocker<>(RTZ32_Controller.class).getDevice();
        SVGDiagram complex = symbol("svgs/Rtz/18/Controller.svg");
        // The 18 and 16 symbols are drawn by two different scripts, and both must write the device
        // number 7 padded to five digits.
        new RtzMapComplex(controller, complex).paintNoStatusAvailable();
        assertEquals("00007", ((com.kitfox.svg.Tspan) complex.getElement("Text number")).getText().trim());
        SVGDiagram middle = symbol("svgs/Rtz/16/Controller.svg");
        new RtzMapMiddle(controller, middle).paintNoStatusAvailable();
        assertEquals("00007", ((com.kitfox.svg.Tspan) middle.getElement("Text number")).getText().trim());
    }

    @Test
    void groupVerticalBarSpansTheRangeAboveTheMinimum() throws Exception {
        // The board's signal is 30 on a bar from 10 (at y 100) to 50 (at y 0): 20 of the 40 units
        // of the range, so half of the 100 pixels.
        SVGDiagram diagram = symbol("src/test/resources/group.svg");
        new Group(null, diagram).status();
        // y is the bottom at 100 minus the height of 50; both are read as floats within 0.01.
        assertEquals(50f, diagram.getElement("bar").getPresAbsolute("height").getFloatValue(), 0.01f);
        assertEquals(50f, diagram.getElement("bar").getPresAbsolute("y").getFloatValue(), 0.01f);
    }

    @Test
    void smallControllerSymbolsShowLostCommunicationOverTheModeAndNoStatusWithoutOne() throws Exception {
        // The device file's controller, its only subcontroller off, with communication lost.
        M_Controller controller = DeviceFactory.getMockedDevice(DeviceFactory.MOCK.M_CONTROLLER);
        M_ControllerStatus status = controller.getDeviceStatus();
        // Status 7 and colours mode 0 are set on the device before painting, so both scripts read
        // the lost communication.
        status.status = 7;
        status.lsubcontroller.get(0).colorsMode = 0;
        SVGDiagram small = symbol("svgs/Colors/Controller.svg");
        new ControllerMapSmall(controller, small).status();
        assertEquals("#FF00FF", Harness.get(small.getElement("Background"), "fill"));
        // A second diagram from the same file, so ColorsMapHide paints on a symbol the first
        // script has not touched.
        SVGDiagram hide = symbol("svgs/Colors/Controller.svg");
        new ColorsMapHide(controller, hide).status();
        assertEquals("#FF00FF", Harness.get(hide.getElement("Background"), "fill"));
        // No status received yet: the no-status look, not the healthy green.
        controller.status = null;
        // The same diagram is painted again, now with the status object removed.
        new ControllerMapSmall(controller, small).status();
        assertEquals("#FF00FF", Harness.get(small.getElement("Background"), "fill"));
        assertEquals("#7C007C", Harness.get(small.getElement("Icon"), "fill"));
    }

    @Test
    void meteoAndPvvCommandsViewsColourTheBackground() throws Exception {
        // An isEmpty of false makes the scripts see commands waiting, which is what makes them
        // colour the background.
        DeviceCommands pending = new DeviceCommands() {
            @Override
            public boolean isEmpty() {
                return false;
            }
        };
        Meteo.Mockers.MeteoMockerMap meteo = new Meteo.Mockers.MeteoMockerMap();
        // Prepares the device for commands mode before the script reads it.
        meteo.updateDevice(false);
        SVGDiagram meteoDiagram = symbol(meteo.getFilePath());
        // Overriding getDeviceCommands makes commands() use the waiting commands above instead of
        // any that come with the device.
        new MeteoMap(meteo.device, meteoDiagram) {
            @Override
            public DeviceCommands getDeviceCommands() {
                return pending;
            }
        }.commands();
        assertEquals("#00FF00", Harness.get(meteoDiagram.getElement("Background"), "fill"));
        assertEquals("#007C00", Harness.get(meteoDiagram.getElement("Border"), "stroke"));
        Pvv.mockers.PvvMockerMap pvv = new Pvv.mockers.PvvMockerMap();
        pvv.updateDevice(false);
        SVGDiagram pvvDiagram = symbol(pvv.getFilePath());
        new PvvMap(pvv.device, pvvDiagram) {
            @Override
            public DeviceCommands getDeviceCommands() {
                return pending;
            }
        }.commands();
        assertEquals("#00FF00", Harness.get(pvvDiagram.getElement("Background"), "fill"));
    }

    @Test
    void rtzMapKeepsADarkControllerDark() throws Exception {
        // Status 7 is the dark state: the background stays hidden whatever the second.
        RTZ32_Controller controller = new RTZ32_Controller("dark");
        controller.getDeviceStatus().status = 7;
        SVGDiagram diagram = symbol("svgs/Rtz/9/Controller.svg");
        new RtzMap(controller, diagram).status();
        assertEquals("none", Harness.get(diagram.getElement("Background"), "display"));
    }
}
