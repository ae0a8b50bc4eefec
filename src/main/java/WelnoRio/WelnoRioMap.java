/*
 * Draws a device icon on an SVG map. status() colours the icon, background and border from the
 * generic status code and writes the zero-padded device number. commands() colours the border blue
 * when no commands are pending and green otherwise, and writes the unpadded number. timer() flips
 * a flag and redraws the status on each call.
 */
package WelnoRio;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.DeviceStatus;

import com.kitfox.svg.SVGDiagram;

public class WelnoRioMap extends DeviceGraphicsRuntime {

    public WelnoRioMap (
    		Device device,
            SVGDiagram diagram)
    {
        super(device, diagram);
    }

    private boolean flashOn = false;
    
    public void timer() {

    	flashOn = !flashOn;
    	status();
    }
    
    public void status()
    {
        Device _device = getDevice();
        
        // These black values are kept for any status code the switch does not list.
        String color1 = "#000000";
        String color2 = "#000000";
        
        DeviceStatus status = _device.getDeviceStatus();

        switch (status.status)
        {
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
            {
                // Codes 7 and 8 both use the same pair, #FF00FF and #7C007C.
                color1 = "#FF00FF";
                color2 = "#7C007C";
                break;
            }
            case 8:
            {
                color1 = "#FF00FF";
                color2 = "#7C007C";
                break;
            }
                
            default:
                break;
        }

        // The number is zero-padded to four digits, so 42 becomes "0042".
        setText("Information text", String.format("%1$04d", (_device.getDeviceInformation().number))); // device number
        
        // color2 fills the icon and strokes the border, and color1 fills the background.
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

        if (!deviceCommands.isEmpty())
        {
            color1 = "#00FF00";
            color2 = "#007C00";
        }

        // This number is written unpadded, so 42 stays "42".
        setText("Information text", String.valueOf(device.getDeviceInformation().number)); // device number

        // The text is hidden and the alarm outline's stroke width is set to 0 in the command view.
        setAttribute("text", "display", "none", 999);
        setAttribute(getElement("alarm"), "stroke-width", 0.0, 999);
        setAttribute("Border", "stroke", color2);       
    }
}
