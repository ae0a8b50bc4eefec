package AAAMain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Colors.ColorsGoa;
import Parking.Group;
import Rtz.RtzMapComplex;
import Rtz.RtzMapMiddle;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;
import art.library.model.devices.Device;
import art.library.model.devices.colors.controller.M.M_Controller;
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
 * stand-in.
 */
class ScriptSlipsTest {

    @BeforeAll
    static void startServer() {
        DeviceServerFixture.ensureStarted();
    }

    private static SVGDiagram symbol(String path) throws Exception {
        PanelScaleVectorGraphics graphics = new PanelScaleVectorGraphics();
        graphics.reload(Files.readAllBytes(Path.of(path)));
        return graphics.getDiagram();
    }

    @Test
    void colorsGoaPaintsTheEmergencyIconOnAnEmergency() throws Exception {
        // The server's controller "goa" has subcontroller 1 in emergency, not in manual control.
        Device controller = new LocalFileDeviceMocker<>(M_Controller.class).getDevice();
        SVGDiagram diagram = symbol(SvgDeviceStatusTest.mapPath);
        new ColorsGoa(controller, diagram).status();
        assertEquals("#FF0000", Harness.get(diagram.getElement("goa.1.emergency"), "fill"));
        assertEquals("#808080", Harness.get(diagram.getElement("goa.1.thunderbolt"), "fill"));
    }

    @Test
    void rtzMapsPaintNoStatusForAnRtz32Controller() throws Exception {
        Device controller = new LocalFileDeviceMocker<>(RTZ32_Controller.class).getDevice();
        SVGDiagram complex = symbol("svgs/Rtz/18/Controller.svg");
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
        assertEquals(50f, diagram.getElement("bar").getPresAbsolute("height").getFloatValue(), 0.01f);
        assertEquals(50f, diagram.getElement("bar").getPresAbsolute("y").getFloatValue(), 0.01f);
    }
}
