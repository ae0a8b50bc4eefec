/* Stand-in for the absent device-management client library: only the members this project calls. */
package art.library.model.devices;

import com.kitfox.svg.SVGDiagram;

/**
 * The client binds a device to its drawing with its own rendering code, which is not rebuilt here:
 * this stand-in gives no script, so nothing is redrawn.
 */
public class DeviceGraphics {

    public static Object revalidate(SVGDiagram diagram, Device device) {
        return null;
    }
}
