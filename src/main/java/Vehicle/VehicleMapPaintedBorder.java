/*
 * Paints one vehicle's symbol in an SVG map diagram. The device's numeric status code picks a fill
 * colour for "Background" and a darker shade for the "Icon" fill and the "Border" stroke. The
 * label is the mnemonic, or the ISSI when the mnemonic is null, and the four named elements are
 * then shown or hidden. status() and status(boolean) also hide the symbol once updates go stale,
 * while statusHistorical keeps it shown, and commands() recolours it by whether the device has
 * pending commands. timer() toggles flashOn and then repaints through status().
 */
package Vehicle;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vehicle.VehicleStatus;
import art.library.model.devices.vehicle.Vehicle_2;

import com.kitfox.svg.SVGDiagram;

public class VehicleMapPaintedBorder extends DeviceGraphicsRuntime
{

	public VehicleMapPaintedBorder(Device device, SVGDiagram svgDiagram)
	{
		super(device, svgDiagram);
	}

	private boolean flashOn = false;

	public void timer()
	{
		flashOn = !flashOn;
		status();
	}

	public void status()
	{
		try
		{
			// A failed cast, or a null status or device information, throws inside the try and is
			// only printed, so the attributes already written stay as they are.
			Vehicle_2 device = (Vehicle_2) getDevice();
			// Black stays for any status code outside 1 to 8, and display stays "inline" for those
			// codes.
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
			// Codes 7 and 8 share the magenta pair and also hide every element, although the
			// colours are still written before the display step.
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

			// A null mnemonic falls back to the ISSI, but an empty mnemonic is shown as it is.
			setText("Information text",
					device.getDeviceInformation().mnemonic != null ? device.getDeviceInformation().mnemonic
							: device.getDeviceInformation().ISSI);

			setAttribute("Icon", "fill", colorIcono);
			setAttribute("Background", "fill", colorBurbuja);
			setAttribute("Border", "stroke", colorIcono);

			// Polling is scaled by 1000 as seconds and tripled. For example, polling 10 gives a
			// 30000 ms limit, so an update 31 s old hides the symbol even for code 1.
			if (System.currentTimeMillis() - device.getLastTimestampUpdate() > device.getDeviceInformation().polling
					* 1000 * 3)
				display = "none";

			// All four elements get the same display value, so the label disappears along with the
			// symbol.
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
	 * Same as status(), except that displaySVGText false forces only the label to "none". Icon,
	 * background and border still follow the code and the staleness check.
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
			setAttribute("Border", "stroke", colorIcono);

			if (System.currentTimeMillis() - device.getLastTimestampUpdate() > device.getDeviceInformation().polling
					* 1000 * 3)
				display = "none";

			// With displaySVGText true the label still follows display, so a stale vehicle or one
			// with code 7 or 8 loses its label too.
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
	 * Same colour mapping, but codes 7 and 8 do not hide and there is no staleness check, so icon,
	 * background and border are set to "inline" whenever painting succeeds.
	 */
	public void statusHistorical(boolean displaySVGText)
	{
		try
		{
			Vehicle_2 device = (Vehicle_2) getDevice();
			String colorBurbuja = "#000000";
			String colorIcono = "#000000";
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
			setAttribute("Border", "stroke", colorIcono);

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
	 * Blue when the command set is empty, green otherwise, and the label shows the device number.
	 * There is no try/catch here, so exceptions reach the caller, and display attributes are not
	 * touched.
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
