/*
 * Draws a speed-display device on an SVG map. status() colours the background, border, aura and
 * speed texts from the device's status code, writes the speed and writes the zero-padded device
 * number. commands() paints a blue or green command view depending on whether any commands are
 * pending. timer() flips a flag and redraws the status on each call.
 */
package Pvv;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.pvv.PvvAlarms;
import art.library.model.devices.vms.pvv.PvvStatus;

import com.kitfox.svg.SVGDiagram;

public class PvvMap extends DeviceGraphicsRuntime {

    public PvvMap (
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
        PvvStatus status = (PvvStatus) _device.getDeviceStatus();
        PvvAlarms alarms = (PvvAlarms) _device.getDeviceAlarms();


        // Black stays in place for any status code outside 1 to 8, because the default branch
        // changes nothing. color1 fills the background and aura, and color2, a darker shade,
        // colours the text and border.
        String color1 = "#000000";
        String color2 = "#000000";
        
        // Both speed texts are hidden first, so at most the one chosen below becomes visible.
        setAttribute("text-1", "display", "none", 999);
        setAttribute("text-2", "display", "none", 999);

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
                // Codes 7 and 8 use identical colours.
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
        
        // Speeds above 99 go to text-2 and the rest to text-1. For example, 120 shows text-2,
        // while 99 or 80 shows text-1.
        if(status.speed>99)
        {
        	setText("text-2", String.valueOf(status.speed));
            setAttribute("text-2", "display", "inline", 999);
        }
        else
        {
        	setText("text-1",""+ String.valueOf(status.speed));
            setAttribute("text-1", "display", "inline", 999);
        }
        
        // A state of 0, or status 7 or 8, hides both speed texts and the aura, overriding the text
        // display set just above.
        if(status.state==0||status.state==0||status.status==7||status.status==8)
        {
        	setAttribute("text-1", "display", "none", 999);
		    setAttribute("text-2", "display", "none", 999);
		    setAttribute("Aura", "display", "none", 999);
        }
        else
	        setAttribute("Aura", "display", "inline", 999);
        
        setAttribute("text-1", "fill", color2, 999);
        setAttribute("text-2", "fill", color2, 999);
        setAttribute("Background", "fill", color1, 999);
        setAttribute("Border", "stroke", color2, 999);
        setAttribute("Aura", "fill", color1, 999);

        // %1$04d zero-pads to at least four digits, so number 7 becomes "0007" and 12345 stays
        // "12345".
        setText("Information text", String.format("%1$04d", _device.getDeviceInformation().number)); // device number
        
    }

    /**
     * Command view: blue background and border when there are no pending commands, green when
     * there are any.
     */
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

        // Unlike status(), this writes the number unpadded, so 7 stays "7".
        setText("Information text", String.valueOf(device.getDeviceInformation().number)); // device number

        setAttribute("text", "display", "none", 999);
        setAttribute(getElement("alarm"), "stroke-width", 0.0, 999);
        setAttribute("Border", "stroke", color2);
        setAttribute("Background", "fill", color1);
    }
}
