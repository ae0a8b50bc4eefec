/*
 * Paints one vehicle's symbol in an SVG map diagram. The numeric status code picks a colour for
 * the "Background" fill and a darker shade for the "Icon" fill. The label is the mnemonic, falling
 * back to the ISSI, and visibility is set on the label, icon, background and "Border". None of the
 * three status methods writes a border colour, so the border keeps the colour from the SVG or from
 * an earlier commands() call, which does set the stroke. timer() toggles flashOn and then repaints
 * through status().
 */
package Vehicle;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vehicle.VehicleStatus;
import art.library.model.devices.vehicle.Vehicle_2;

import com.kitfox.svg.SVGDiagram;

public class VehicleMapWhiteBorder extends DeviceGraphicsRuntime
{

	public VehicleMapWhiteBorder(Device device, SVGDiagram svgDiagram)
	{
		super(device, svgDiagram);
	}

	private boolean flashOn = false;

	public void timer()
	{
		flashOn = !flashOn;
		status();
	}

	/**
	 * A paint failure is printed and leaves the symbol partly updated.
	 */
	public void status()
	{
		try
		{
			// The cast requires a Vehicle_2; any other device type throws ClassCastException,
			// which the catch below handles.
			Vehicle_2 device = (Vehicle_2) getDevice();
			// Both colours stay black for a code outside 1 to 8, and the symbol stays visible for
			// such a code.
			String colorBurbuja = "#000000";
			String colorIcono = "#000000";
			String display = "inline";
			VehicleStatus status = device.getDeviceStatus();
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
			// Codes 7 and 8 differ from the others in also setting display to "none". Their
			// magenta colours are still applied, so they show if a later paint makes the symbol
			// visible.
			case 7:
				colorBurbuja = "#FF00FF";
				colorIcono = "#7C007C";
				display = "none";
				break;
			case 8:
				colorBurbuja = "#FF00FF";
				colorIcono = "#7C007C";
				display = "none";
				break;
			}

			// The mnemonic wins whenever it is non-null, even if it is empty.
			setText("Information text",
					device.getDeviceInformation().mnemonic != null ? device.getDeviceInformation().mnemonic
							: device.getDeviceInformation().ISSI);

			// No "Border" stroke is written here, unlike commands().
			setAttribute("Icon", "fill", colorIcono);
			setAttribute("Background", "fill", colorBurbuja);

			// Hides the symbol when no update has arrived within three polling periods, with
			// polling taken as seconds. For example, polling 5 gives 15000 ms, and a last update
			// 16000 ms ago sets display to "none" whatever the code.
			if (System.currentTimeMillis() - device.getLastTimestampUpdate() > device.getDeviceInformation().polling
					* 1000 * 3)
				display = "none";

			// The display step runs after colouring and the staleness check, so it carries both
			// the code-based hiding and the age-based hiding.
			setAttribute("Information text", "display", display, 999);
			setAttribute("Icon", "display", display, 999);
			setAttribute("Background", "display", display, 999);
			setAttribute("Border", "display", display, 999);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Like status() but displaySVGText false hides only the label; exceptions are also printed.
	 */
	public void status(boolean displaySVGText)
	{
		try
		{
			Vehicle_2 device = (Vehicle_2) getDevice();
			String colorBurbuja = "#000000";
			String colorIcono = "#000000";
			String display = "inline";
			VehicleStatus status = device.getDeviceStatus();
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
				display = "none";
				break;
			case 8:
				colorBurbuja = "#FF00FF";
				colorIcono = "#7C007C";
				display = "none";
				break;
			}

			setText("Information text",
					device.getDeviceInformation().mnemonic != null ? device.getDeviceInformation().mnemonic
							: device.getDeviceInformation().ISSI);

			setAttribute("Icon", "fill", colorIcono);
			setAttribute("Background", "fill", colorBurbuja);

			if (System.currentTimeMillis() - device.getLastTimestampUpdate() > device.getDeviceInformation().polling
					* 1000 * 3)
				display = "none";

			// Only the label takes the flag. With the flag true it still obeys display, so hiding
			// by code or by age wins.
			setAttribute("Information text", "display", displaySVGText == false ? "none" : display, 999);
			setAttribute("Icon", "display", display, 999);
			setAttribute("Background", "display", display, 999);
			setAttribute("Border", "display", display, 999);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Historical view keeps every element visible whatever the code or age; only the label follows
	 * displaySVGText.
	 */
	public void statusHistorical(boolean displaySVGText)
	{
		try
		{
			Vehicle_2 device = (Vehicle_2) getDevice();
			String colorBurbuja = "#000000";
			String colorIcono = "#000000";
			VehicleStatus status = device.getDeviceStatus();
			// Codes 7 and 8 set colours only, with no hiding, which is why this variant needs no
			// display variable.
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

			setText("Information text",
					device.getDeviceInformation().mnemonic != null ? device.getDeviceInformation().mnemonic
							: device.getDeviceInformation().ISSI);

			setAttribute("Icon", "fill", colorIcono);
			setAttribute("Background", "fill", colorBurbuja);

			// All writes are fixed strings here, so nothing depends on getLastTimestampUpdate or
			// polling.
			setAttribute("Information text", "display", displaySVGText == false ? "none" : "inline", 999);
			setAttribute("Icon", "display", "inline", 999);
			setAttribute("Background", "display", "inline", 999);
			setAttribute("Border", "display", "inline", 999);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Colours by pending commands: blue when the set is empty, green otherwise. The label becomes
	 * the device number, and this is the only method here that sets the "Border" stroke. Without a
	 * try/catch, failures propagate.
	 */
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

		setText("Information text", String.valueOf(device.getDeviceInformation().number));

		setAttribute("Background", "fill", colorBurbuja);
		setAttribute("Icon", "fill", colorIcono);
		setAttribute("Border", "stroke", colorIcono);
	}

}
