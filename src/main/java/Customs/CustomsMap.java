/*
 * Paints a customs symbol on an SVG diagram: status() picks a fill colour for Background and a
 * darker shade for Icon and Border from the numeric status in CustomsStatus, and commands() picks
 * between two colour pairs depending on whether commands are pending. Both write the device number
 * as a four-digit label into the Information text element.
 */
package Customs;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.rzeszow.customs.CustomsStatus;

import com.kitfox.svg.SVGDiagram;

public class CustomsMap  extends DeviceGraphicsRuntime  {

	public CustomsMap(Device device, SVGDiagram diagram) {
		super(device, diagram);
	}

	@Override
	public void status() {
		Device device = getDevice();
		String backgroundColor = "#000000";
		String iconColor = "#000000";
		
		// set colors depending on status
		CustomsStatus status = (CustomsStatus) device.getDeviceStatus();
		// Each status from 1 to 8 has its own colour pair, with 7 and 8 sharing magenta; any other
		// value keeps the black defaults set above.
		switch(status.status) {
			case 1:
				backgroundColor = "#00FF00";
				iconColor = "#007C00";
				break;
	
			case 2:
				backgroundColor = "#FFFF00";
				iconColor = "#7C7C00";
				break;
				
			case 3:
				backgroundColor = "#FF0000";
				iconColor = "#7C0000";
				break;
				
			case 4:
				backgroundColor = "#B97A57"; // brown
				iconColor = "#5A3B2A";
				break;
				
			case 5:
				backgroundColor = "#7C7C7C"; // dark gray
				iconColor = "#3E3E3E";
				break;
				
			case 6:
				backgroundColor = "#0000FF";
				iconColor = "#00007C";
				break;
				
			case 7:
				backgroundColor = "#FF00FF";
				iconColor = "#7C007C";
				break;
				
			case 8:
				backgroundColor = "#FF00FF";
				iconColor = "#7C007C";
				break;
		}
		
		// %1$04d zero-pads the first argument to four digits, so number 7 becomes 0007.
		setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
		setAttribute("Icon", "display", "inline");
		setAttribute("Icon", "fill", iconColor, 999);
		setAttribute("Background", "fill", backgroundColor);
		setAttribute("Border", "stroke", iconColor, 999);
	
	}
	
	@Override
	public void commands() {
            
            DeviceCommands deviceCommands = getDeviceCommands();
            
            // set colors depending on pending commands
            String backgroundColor = "#0000FF" ;
            String iconColor = "#00007C";

            // Blue means no pending commands and green means at least one; unlike status(), no 999
            // argument is passed to the icon and border calls below.
            if (!deviceCommands.isEmpty()) {
                backgroundColor = "#00FF00" ;
                iconColor = "#007C00";
            }

            setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
            setAttribute("Icon", "display", "inline");
            setAttribute("Icon", "fill", iconColor);
            setAttribute("Background", "fill", backgroundColor);
            setAttribute("Border", "stroke", iconColor);

	}

}
