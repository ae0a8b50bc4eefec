/*
 * Renders a light-stud detail view. status() hides light-on, Auto and Manual, then shows only the
 * alarm-N layer (N from 0 to 5) that matches the alarm severity. It shows light-on with Auto or
 * Manual for BUSVAO status 1 or 2, and colours both beacons from circuit brightness. An exception
 * anywhere in status() is swallowed, leaving the attributes set up to that point. commands()
 * follows the arrow, cross and lock logic of the ASF panel, using a lock-on control and no
 * lock-off. timer() reruns status() only.
 */
package BelneTo;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.lighting.lightstuds.LightStudsAlarms;
import art.library.model.devices.lighting.lightstuds.LightStudsStatus;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO_Circuit;
import art.library.model.devices.vms.asf.AsfCommands;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.awt.Color;

public class BelneToStatusAspect extends DeviceGraphicsRuntime {
	
	public BelneToStatusAspect(Device device, SVGDiagram diagramAspect) {
		super(device, diagramAspect);
	}
	
	/**
	 * Only commands() reads this; timer() flips it but calls status().
	 */
	private boolean flashOn = false;
	
	public void timer() {
		flashOn = !flashOn;
		status();
	}
	
	public void status() {
	
		try {
			Device device = this.getDevice();
			LightStudsStatus status = (LightStudsStatus) device.getDeviceStatus();
			LightStudsAlarms alarms = (LightStudsAlarms) device.getDeviceAlarms();


			this.setAttribute("light-on", "display", "none", 999);
			this.setAttribute("Auto", "display", "none", 999);
			this.setAttribute("Manual", "display", "none", 999);

			// Grey is kept when no circuit has status 2.
			String lightColor = "#646464";
			
			//Alarms
			for (int i=0; i<= 5; i++)
			  this.setAttribute("alarm-" + i, "display", alarms.getServerityAlarm() == i ? "inline" : "none", 999);
		  
			//Status
			if (status.BUSVAO != null) {
				switch (status.BUSVAO.status) {
					case 1:
						this.setAttribute("light-on", "display", "inline", 999);
						this.setAttribute("Auto", "display", "inline", 999);
						break;
					case 2:
						this.setAttribute("light-on", "display", "inline", 999);
						this.setAttribute("Manual", "display", "inline", 999);
						break;
					default:
						break;
				}
			}
			
			// Each circuit with status 2 overwrites lightColor, so the last such circuit in the
			// list sets the beacon colour.
			if (status.BUSVAO != null && status.BUSVAO.circuits != null) {
				for (LightStudsStatus_BUSVAO_Circuit circuit : status.BUSVAO.circuits) {
					if (circuit.status == 2) {
						int brightNessLevel = circuit.brightnessLevel;
						// Each brighter() call divides every component by 0.7 and caps it at 255.
						// At level 5, red and green go 60, 85, 121, 172, 245, 255, giving #ffff00;
						// level 0 stays #3c3c00.
						Color colorBrightness = new Color(60, 60, 0);

						for (int i = 0; i < brightNessLevel; i++)
							colorBrightness = colorBrightness.brighter();

						// getRGB() puts alpha 0xFF in the top byte, so the hex string always has
						// eight digits and substring(2) drops the alpha pair.
						lightColor = "#" + Integer.toHexString(colorBrightness.getRGB()).substring(2);
					}
				}
			}
			
			this.setAttribute("Baliza_izq", "fill", lightColor, 999);
			this.setAttribute("Baliza_drch", "fill", lightColor, 999);
			
		} catch (Exception e){}
	}
	
	public void commands() {

		AsfCommands deviceCommands = (AsfCommands) this.getDeviceCommands();
	
		SVGElement arrow = this.getElement("arrow");
		SVGElement cross = this.getElement("cross");
		SVGElement arrowRight = this.getElement("arrow-right");
		SVGElement arrowLeft = this.getElement("arrow-left");
		SVGElement dynamicElements = this.getElement("elements");
		
		// Show the lock controls and hide the dynamic elements by default
		this.setAttribute("lock-on", "display", "inline", 999);	
		this.setAttribute("restart", "display", "inline", 999);	
		this.setAttribute("unlock", "display", "inline", 999);	
		this.setAttribute(dynamicElements, "display", "none", 999);	
		
		SVGElement showElement = null;
		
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

		// A reset value other than 1 hides restart, a liberate value other than 1 hides unlock,
		// and a priority below 256 hides lock-on.
		if (deviceCommands.reset != 1)
			this.setAttribute("restart", "display", "none", 999);
		if (deviceCommands.liberate != 1)
			this.setAttribute("unlock", "display", "none", 999);
		if (deviceCommands.priority < 256)
			this.setAttribute("lock-on", "display", "none", 999);
	}

	
}
