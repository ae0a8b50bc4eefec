/*
 * Renders a Citilux_2 device as a coloured map symbol. status() maps the status code to a
 * background colour plus a darker border and icon colour, writes the device number as four digits,
 * and shows a coloured aura from the installation state unless the device is not replying.
 * commands() draws the same elements from the command set instead: blue when it is empty, green
 * otherwise. timer() flips flashOn and redraws the status.
 */
package Obteria;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.lighting.citilux.CitiluxStatus;
import art.library.model.devices.lighting.citilux.Citilux_2;

import com.kitfox.svg.SVGDiagram;

public class ObteriaMap extends DeviceGraphicsRuntime {

	public ObteriaMap(Device device, SVGDiagram diagram) {
		super(device, diagram);
	}

	public ObteriaMap(Device device, DeviceCommands deviceCommands, SVGDiagram diagram) {
		super(device, deviceCommands, diagram);
	}
	
	private boolean flashOn = false;

	public void timer() {
		flashOn = !flashOn;
		status();
	}
	
	@Override
	public void status() {
		
		// Any exception in the redraw stops it silently, so elements not yet set keep their
		// previous look.
		try {
		//==================================================
		// Loading and parsing
		//==================================================

		Device device = getDevice();
		Citilux_2 obteria = (Citilux_2) device;
		CitiluxStatus obteriaStatus = (CitiluxStatus) device.getDeviceStatus();

		//==================================================
		// Extracting data
		//==================================================

		String colorBackground = "#000000";
		// Black stays for status codes outside 1 to 8.
		String colorBorder = "#000000";

		boolean brightAuraBorder = false;

		switch (obteriaStatus.status) {
		case 1:
			// Normal
			colorBackground = "#00FF00";
			colorBorder = "#007C00";
			break;

		case 2:
			// Warning
			colorBackground = "#FFFF00";
			colorBorder = "#7C7C00";
			break;

		case 3:
			// Breakage
			colorBackground = "#FF0000";
			colorBorder = "#7C0000";
			break;

		case 4:
			// Disabled
			colorBackground = "#B97A57";
			colorBorder = "#5A3B2A";
			break;

		case 5:
			// Disconnected
			colorBackground = "#7C7C7C";
			colorBorder = "#3E3E3E";
			break;

		case 6:
			// HWErrorpack
			colorBackground = "#0000FF";
			colorBorder = "#00007C";
			break;

		case 7:
		case 8:
			// NoReply & NoResponse
			colorBackground = "#FF00FF";
			colorBorder = "#7C007C";
			// Codes 7 and 8 suppress the installation aura below, so the magenta symbol shows
			// without a ring.
			brightAuraBorder = true;
			break;
		}

		//==================================================
		// Processing
		//==================================================

		setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));

		// The aura is hidden first and shown only for installation states 2 to 6: state 2 gives a
		// green ring, 3 to 5 a yellow one, and 6 an orange one.
		setAttribute("Aura", "display", "none", 999);
		if (brightAuraBorder == false) {
			// An exception while reading the installation state leaves the aura hidden without
			// stopping the rest of the redraw.
			try {
				switch (obteriaStatus.measurements.maneveurs.installationState) {
				case 2:
					setAttribute("Aura", "display", "inline", 999);
					setAttribute("Aura", "stroke", "#00FF00", 999);
					break;
				case 3:
					setAttribute("Aura", "display", "inline", 999);
					setAttribute("Aura", "stroke", "#FFFF00", 999);
					break;
				case 4:
					setAttribute("Aura", "display", "inline", 999);
					setAttribute("Aura", "stroke", "#FFFF00", 999);
					break;
				case 5:
					setAttribute("Aura", "display", "inline", 999);
					setAttribute("Aura", "stroke", "#FFFF00", 999);
					break;
				case 6:
					setAttribute("Aura", "display", "inline", 999);
					setAttribute("Aura", "stroke", "#FF8000", 999);
					break;
				}
			} catch (Exception exc) {
			}
		}

		//==================================================
		// Setting up
		//==================================================
		
		setAttribute("Icon", "display", "inline");
		// The icon uses the darker border shade, not the background colour.
		setAttribute("Icon", "fill", colorBorder, 999);
		setAttribute("Background", "fill", colorBackground);
		setAttribute("Border", "stroke", colorBorder);

		} catch (Exception exc) {
		}
	}

	@Override
	public void commands() {

		//==================================================
		// Loading
		//==================================================

		DeviceCommands deviceCommands = getDeviceCommands();

		//==================================================
		// Processing
		//==================================================

		String colorBackground = "#0000FF";
		String colorBorder = "#00007C";

		// A non-empty command set switches the symbol from blue to green.
		if (!deviceCommands.isEmpty()) {
			colorBackground = "#00FF00";
			colorBorder = "#007C00";
		}

		// Zero-pads the device number to four digits, so 42 shows as 0042.
		setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));

		setAttribute("Icon", "display", "inline");
		setAttribute("Icon", "fill", colorBorder);
		setAttribute("Background", "fill", colorBackground);
		setAttribute("Border", "stroke", colorBorder);
	}

}
