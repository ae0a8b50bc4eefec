/*
 * Drives an SVG command panel from the device's AsfCommands. commands() first shows the lock,
 * restart, unlock and lock-off controls and hides "elements". It then shows at most one of arrow,
 * cross, arrow-right or arrow-left for the state code, and finally hides each control whose flag
 * is not set. timer() flips flashOn and reruns commands(), so states 5 and 6 make their arrow
 * appear on alternate ticks.
 */
package BelneTo;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.asf.AsfCommands;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class AsfCommandsAspect extends DeviceGraphicsRuntime {
	
	public AsfCommandsAspect(Device device, SVGDiagram diagramAspect) {
		super(device, diagramAspect);
	}

	public AsfCommandsAspect(Device device, DeviceCommands commands, SVGDiagram diagramAspect) {
		super(device, commands, diagramAspect);
	}
	
	/**
	 * Flipped on each timer() call; only the blinking states 5 and 6 read it.
	 */
	private boolean flashOn = false;
	
	public void timer() {
		flashOn = !flashOn;
		commands();
	}

	public void commands() {

		AsfCommands deviceCommands = (AsfCommands) this.getDeviceCommands();
	
		SVGElement arrow = this.getElement("arrow");
		SVGElement cross = this.getElement("cross");
		SVGElement arrowRight = this.getElement("arrow-right");
		SVGElement arrowLeft = this.getElement("arrow-left");
		SVGElement dynamicElements = this.getElement("elements");
		
		// Show the lock controls and hide the dynamic elements by default
		this.setAttribute("lock", "display", "inline", 999);	
		this.setAttribute("restart", "display", "inline", 999);	
		this.setAttribute("unlock", "display", "inline", 999);	
		this.setAttribute("lock-off", "display", "inline", 999);	
		// Reset on every call, before the state decides what to show again.
		this.setAttribute(dynamicElements, "display", "none", 999);	
		
		SVGElement showElement = null;
		
		// For example, state 5 shows arrow-right when flashOn is true and nothing when it is
		// false; codes outside 1 to 6 show nothing.
		switch (deviceCommands.state) {
	
			case 1:
				showElement = arrow;
				break;
			case 2:
				showElement = cross;
				break;
			case 3:
				showElement = arrowRight;
				break;
			case 4:
				showElement = arrowLeft;
				break;
			case 5:
				showElement = flashOn ? arrowRight : null;
				break;
			case 6:
				showElement = flashOn ? arrowLeft : null;
				break;
			default:
				break;
		}

		if (showElement != null)
			this.setAttribute(showElement, "display", "inline", 999);

		if (deviceCommands.reset != 1)
			this.setAttribute("restart", "display", "none", 999);
		// Exactly one of unlock and lock-off stays visible: liberate 1 keeps unlock, any other
		// value keeps lock-off.
		if (deviceCommands.liberate != 1)
			this.setAttribute("unlock", "display", "none", 999);
		else
			this.setAttribute("lock-off", "display", "none", 999);
		// A priority of 255 or below hides lock; 256 and above keep it.
		if (deviceCommands.priority < 256)
			this.setAttribute("lock", "display", "none", 999);
	}

	
}
