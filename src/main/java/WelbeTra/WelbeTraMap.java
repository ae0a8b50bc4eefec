/*
 * Paints a device symbol in an SVG diagram by mapping the numeric status code to a "Background"
 * fill and a darker "Icon" fill and "Border" stroke. Both paints label the symbol with the device
 * number padded to four digits, force the icon visible and hide "Aura". A second constructor also
 * takes a DeviceCommands set. commands() colours blue when that set is empty and green otherwise,
 * and timer() toggles flashOn before calling status().
 */
package WelbeTra;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.DeviceStatus;

import com.kitfox.svg.SVGDiagram;

public class WelbeTraMap extends DeviceGraphicsRuntime
{

	public WelbeTraMap(Device device, SVGDiagram svgDiagram)
	{
		super(device, svgDiagram);
	}

	public WelbeTraMap(Device device, DeviceCommands deviceCommands, SVGDiagram svgDiagram)
	{
		super(device, deviceCommands, svgDiagram);
	}

	private boolean flashOn = false;

	public void timer()
	{
		flashOn = !flashOn;
		status();
	}

	public void status()
	{
		// There is no try/catch here, so a null status or missing device information throws to the
		// caller.
		Device device = getDevice();
		String colorBurbuja = "#000000";
		String colorIcono = "#000000";
		// Any code outside 1 to 8 leaves both colours black, and no code hides the symbol.
		DeviceStatus status = device.getDeviceStatus();
		switch (status.status)
		{
		case 1:
			colorBurbuja = "#00FF00";
			colorIcono = "#007C00";
			break;
		case 2:
			colorBurbuja = "#FFFF00";
			colorIcono = "#7C7C00";
			break;
		case 3:
			colorBurbuja = "#FF0000";
			colorIcono = "#7C0000";
			break;
		case 4:
			colorBurbuja = "#B97A57";
			colorIcono = "#5A3B2A";
			break;
		case 5:
			colorBurbuja = "#7C7C7C";
			colorIcono = "#3E3E3E";
			break;
		case 6:
			colorBurbuja = "#0000FF";
			colorIcono = "#00007C";
			break;
		case 7:
			colorBurbuja = "#FF00FF";
			colorIcono = "#7C007C";
			break;
		case 8:
			colorBurbuja = "#FF00FF";
			colorIcono = "#7C007C";
			break;
		}

		// "%1$04d" zero-pads to at least four digits: 7 becomes "0007", while 12345 stays "12345".
		setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
		
		// The icon writes pass 99 as an extra argument, while "Aura", "Background" and "Border"
		// use the three-argument form.
		setAttribute("Icon", "display", "inline", 99);
		setAttribute("Icon", "fill", colorIcono, 99);
		setAttribute("Aura", "display", "none");
		setAttribute("Background", "fill", colorBurbuja);
		setAttribute("Border", "stroke", colorIcono);
	}

	public void commands()
	{
		DeviceCommands deviceCommands = getDeviceCommands();
		String colorBurbuja = "#0000FF";
		String colorIcono = "#00007C";
		if (!deviceCommands.isEmpty())
		{
			colorBurbuja = "#00FF00";
			colorIcono = "#007C00";
		}
		// The same label and visibility writes as status(), so switching between the two modes
		// only changes the colours.
		setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
		
		setAttribute("Icon", "display", "inline", 99);
		setAttribute("Icon", "fill", colorIcono, 99);
		setAttribute("Aura", "display", "none");
		setAttribute("Background", "fill", colorBurbuja);
		setAttribute("Border", "stroke", colorIcono);
	}

}
