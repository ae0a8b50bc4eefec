/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;
import com.kitfox.svg.SVGElementException;
import com.kitfox.svg.SVGException;
import com.kitfox.svg.Text;
import com.kitfox.svg.Tspan;
import com.kitfox.svg.animation.AnimationElement;
import com.kitfox.svg.xml.StyleAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the map-symbol scripts: reads and writes the elements of the device's SVG symbol.
 * An id or element that the symbol lacks is skipped; an attribute the element lacks is added.
 */
public class DeviceGraphicsRuntime {

    protected Device device;
    private final DeviceCommands commands;
    private final SVGDiagram diagram;

    public DeviceGraphicsRuntime(Device device, SVGDiagram diagram) {
        this(device, null, diagram);
    }

    public DeviceGraphicsRuntime(Device device, DeviceCommands commands, SVGDiagram diagram) {
        this.device = device;
        this.commands = commands;
        this.diagram = diagram;
    }

    public Device getDevice() {
        return device;
    }

    public DeviceCommands getDeviceCommands() {
        return commands;
    }

    public void status() {
    }

    public void commands() {
    }

    public void timer() {
    }

    public void paintNoStatusAvailable() {
    }

    public SVGElement getElement(String id) {
        return diagram.getElement(id);
    }

    /** Every element whose XML attribute equals the value. */
    public List<SVGElement> getElements(String attribute, String value) {
        List<SVGElement> output = new ArrayList<>();
        collect(diagram.getRoot(), attribute, output);
        output.removeIf(element -> !value.equals(getAttribute(element, attribute)));
        return output;
    }

    /** Every element that carries the XML attribute, in document order. */
    public List<SVGElement> getElementsContainingField(String attribute) {
        List<SVGElement> output = new ArrayList<>();
        collect(diagram.getRoot(), attribute, output);
        return output;
    }

    private void collect(SVGElement element, String attribute, List<SVGElement> output) {
        if (getAttribute(element, attribute) != null) {
            output.add(element);
        }
        for (int i = 0; i < element.getNumChildren(); i++) {
            collect(element.getChild(i), attribute, output);
        }
    }

    /** The XML attribute's value, or null where the element lacks it. */
    public String getAttribute(SVGElement element, String attribute) {
        StyleAttribute value = element.getPresAbsolute(attribute);
        return value == null ? null : value.getStringValue();
    }

    public int getAttributeInteger(SVGElement element, String attribute) {
        return Math.round(Float.parseFloat(getAttribute(element, attribute)));
    }

    public String getText(SVGElement element) {
        return ((Tspan) element).getText().trim();
    }

    public void setText(String id, String text) {
        setText(getElement(id), text);
    }

    public void setText(SVGElement element, String text) {
        if (element instanceof Text) {
            Text textElement = (Text) element;
            textElement.clearContent();
            textElement.appendText(text);
            try {
                textElement.rebuild();
            } catch (SVGException ignore) {
            }
        }
    }

    /** Rebuilds the element so that changed geometry shows. */
    public void update(SVGElement element) {
        try {
            element.updateTime(0);
        } catch (SVGException ignore) {
        }
    }

    public void setAttribute(String id, String attribute, String value) {
        setAttribute(getElement(id), attribute, value, 0);
    }

    public void setAttribute(String id, String attribute, String value, int depth) {
        setAttribute(getElement(id), attribute, value, depth);
    }

    public void setAttribute(SVGElement element, String attribute, double value) {
        setAttribute(element, attribute, value, 0);
    }

    public void setAttribute(SVGElement element, String attribute, double value, int depth) {
        setAttribute(element, attribute, String.valueOf(value), depth);
    }

    public void setAttribute(SVGElement element, String attribute, String value) {
        setAttribute(element, attribute, value, 0);
    }

    /** Sets the attribute on the element and on its descendants down to depth levels. */
    public void setAttribute(SVGElement element, String attribute, String value, int depth) {
        if (element == null) {
            return;
        }
        try {
            if (element.hasAttribute(attribute, AnimationElement.AT_AUTO)) {
                element.setAttribute(attribute, AnimationElement.AT_AUTO, value);
            } else {
                element.addAttribute(attribute, AnimationElement.AT_XML, value);
            }
        } catch (SVGElementException ignore) {
        }
        for (int i = 0; depth > 0 && i < element.getNumChildren(); i++) {
            setAttribute(element.getChild(i), attribute, value, depth - 1);
        }
    }
}
