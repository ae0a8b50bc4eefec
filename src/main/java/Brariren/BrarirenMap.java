/*
 * Paints a rotating panel's map symbol from its status alone, in one call to status(). The status
 * code picks a pair of colours, a bright one for the background and a darker one for the icon and
 * border, which are written with the zero-padded device number. The device is then cast to
 * VmsRotapanel to read whether its current face is forbidden, so the device must be a
 * VmsRotapanel. With any other device the cast throws, after the colours and text are already set.
 */
package Brariren;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.DeviceStatus;
import art.library.model.devices.vms.rotapanel.VmsRotapanel;

import com.kitfox.svg.SVGDiagram;

/**
 * Map symbol for a brariren rotating panel: the status colours on the background, border and icon,
 * the device number, and the "forbidden" element while the current face is forbidden.
 */
public class BrarirenMap extends DeviceGraphicsRuntime
{
    public BrarirenMap(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    public void status()
    {
        Device device = getDevice();
        // Both colours stay black for a status outside 1 to 8.
        String color1 = "#000000";
        String color2 = "#000000";
        DeviceStatus status = device.getDeviceStatus();

        // Each case sets a bright colour and its darker shade, and 7 and 8 share the magenta pair;
        // status 1, for example, gives #00FF00 on the background and #007C00 on the icon and
        // border.
        switch (status.status) {
            case 1:
                color1 = "#00FF00";
                color2 = "#007C00";
                break;

            case 2:
                color1 = "#FFFF00";
                color2 = "#7C7C00";
                break;

            case 3:
                color1 = "#FF0000";
                color2 = "#7C0000";
                break;

            case 4:
                color1 = "#B97A57";
                color2 = "#5A3B2A";
                break;

            case 5:
                color1 = "#7C7C7C";
                color2 = "#3E3E3E";
                break;

            case 6:
                color1 = "#0000FF";
                color2 = "#00007C";
                break;

            case 7:
            case 8:
                color1 = "#FF00FF";
                color2 = "#7C007C";
                break;
        }

        // %1$04d pads to four digits: number 0 gives "0000" and 42 gives "0042", while a number
        // above 9999 prints in full.
        setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
        setAttribute("Icon", "fill", color2, 999);
        setAttribute("Background", "fill", color1);
        setAttribute("Border", "stroke", color2);

        // Cast after the colours are written, so a device of another type still gets its colours
        // before the ClassCastException.
        VmsRotapanel panel = (VmsRotapanel) device;
        boolean forbiddenFace = panel.getDeviceInformation().isForbiddenFace(panel.getDeviceStatus().face);
        // The element is toggled through its display attribute, inline while the current face is
        // forbidden and none otherwise.
        setAttribute("forbidden", "display", forbiddenFace ? "inline" : "none", 999);
    }

}
