package AAAMain;

import Mocker.IDeviceMocker;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.Tspan;
import com.kitfox.svg.xml.StyleAttribute;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Runs a mocker the way the program does (its SVG file, one tick of the harness) and reads back
 * what the script drew.
 */
class Harness {

    final SvgDeviceStatusTest program;
    final SVGDiagram diagram;

    Harness(IDeviceMocker mocker) throws Exception {
        program = new SvgDeviceStatusTest(mocker, Files.readAllBytes(Path.of(mocker.getFilePath())));
        // One tick, so the diagram holds what the script drew.
        program.refresh();
        diagram = find(program.getPanel()).getDiagram();
    }

    /**
     * Depth-first search, returning the first PanelScaleVectorGraphics, or null if there is none.
     * In status mode the panel sits inside the status panel.
     */
    private static PanelScaleVectorGraphics find(Component component) {
        if (component instanceof PanelScaleVectorGraphics) {
            return (PanelScaleVectorGraphics) component;
        }
        // Children are checked to be containers before recursing, so only a root that is neither
        // the panel nor a container can fail this cast.
        for (Component child : ((Container) component).getComponents()) {
            if (child instanceof Container && find(child) != null) {
                return find(child);
            }
        }
        return null;
    }

    SVGElement element(String id) {
        return diagram.getElement(id);
    }

    /** The attribute as drawn: the inline style first, then the XML attribute. */
    String get(String id, String attribute) {
        return get(element(id), attribute);
    }

    static String get(SVGElement element, String attribute) {
        // Inline style wins over the XML attribute, as it does when SVG is drawn.
        StyleAttribute value = element.getStyleAbsolute(attribute);
        if (value == null) {
            value = element.getPresAbsolute(attribute);
        }
        // Null when the element has neither.
        return value == null ? null : value.getStringValue();
    }

    String text(String id) {
        // The element must be a tspan. The trim drops the whitespace around the text in the
        // symbol.
        return ((Tspan) element(id)).getText().trim();
    }
}
