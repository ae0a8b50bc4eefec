package AAAMain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import Brariren.BrarirenCommands;
import Brariren.mockers.BrarirenAspectMocker;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;

import belvevia.maps.SVG.MyPanelDeviceStatusSvg;

import com.kitfox.svg.SVGDiagram;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/**
 * The harness's own branches: which names start it, the re-run on each tick, and a script that
 * the status panel cannot build.
 */
class SvgDeviceStatusTestTest {

    @Test
    void onlyAMockerClassStartsTheHarness() throws Exception {
        assertNull(SvgDeviceStatusTest.createMocker("java.lang.String"));
        assertNull(SvgDeviceStatusTest.createMocker("No.Such.Mocker"));
        assertInstanceOf(Customs.mockers.CustomsMocker.class, SvgDeviceStatusTest.createMocker("Customs.mockers.CustomsMocker"));
    }

    @Test
    void eachTickRedrawsTheUpdatedDevice() throws Exception {
        // BelneToMockerMap alternates: red with no lit circuit, then green with a lit one.
        Harness h = new Harness(new BelneTo.Mockers.BelneToMockerMap());
        h.program.refresh();
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("inline", h.get("Aura", "display"));
    }

    @Test
    void aScriptWithoutTheStatusConstructorDrawsNothing() throws Exception {
        // BrarirenCommands has only the (Device, DeviceCommands, SVGDiagram) constructor.
        BrarirenAspectMocker mocker = new BrarirenAspectMocker();
        mocker.updateDevice(true);
        MyPanelDeviceStatusSvg panel = new MyPanelDeviceStatusSvg(mocker.getMocker().device);
        panel.reload(Files.readAllBytes(Path.of(mocker.getFilePath())));
        panel.reload(BrarirenCommands.class);
        panel.reload();
        SVGDiagram diagram = ((PanelScaleVectorGraphics) panel.getComponent(1)).getDiagram();
        assertNull(Harness.get(diagram.getElement("forbidden"), "display"));
    }
}
