/*
 * Draws a albevel's map symbol. status() colours the icon, background and border by the device
 * status code and writes the device number, while commands() colours the border by whether any
 * command is pending. timer() flips a flag and redraws only through status().
 */
package Albevel;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.DeviceStatus;

import com.kitfox.svg.SVGDiagram;

/**
 * Map symbol for a albevel. It draws the status colours in status mode and the command colours in
 * command mode.
 */
public class AlbevelMap extends DeviceGraphicsRuntime
{
    public AlbevelMap(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    private boolean flashOn = false;

    public void timer()
    {
        flashOn = !flashOn;

        status();
    }

    public void status()
    {
        Device device = getDevice();
        String color1 = "#000000";
        String color2 = "#000000";
        DeviceStatus status = device.getDeviceStatus();

        // Codes 1 to 8 each pick a bright fill and a darker shade of it. Codes 7 and 8 share the
        // same pair, and any other code keeps both colours black.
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
                color1 = "#FF00FF";
                color2 = "#7C007C";
                break;

            case 8:
                color1 = "#FF00FF";
                color2 = "#7C007C";
                break;
        }

        // The number is zero-padded to four digits, so 42 shows as 0042; numbers of five digits or
        // more print in full.
        setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
        setAttribute("Icon", "display", "inline");
        setAttribute("Icon", "fill", color2, 999);
        setAttribute("background", "fill", color1);
        setAttribute("border", "stroke", color2);

    }

    public void commands()
    {
        DeviceCommands deviceCommands = getDeviceCommands();

        String color1 = "#0000FF";
        String color2 = "#00007C";

        // Only color2 is drawn, on the Border stroke: #00007C when there are no commands and
        // #007C00 once any command is present.
        if (!deviceCommands.isEmpty()) {
            color1 = "#00FF00";
            color2 = "#007C00";
        }

        // Unlike status(), this writes the number without padding, so 42 shows as 42; it also
        // hides the text element and sets the alarm stroke width to zero.
        setText("Information text", String.valueOf(device.getDeviceInformation().number));
        setAttribute("text", "display", "none", 999);
        setAttribute(getElement("alarm"), "stroke-width", 0.0, 999);
        setAttribute("Border", "stroke", color2);
    }

}
