/*
 * Colours a map symbol for a light-stud device and labels it with the device number. status()
 * turns the status code 1 to 8 into a bright fill and a darker stroke, and shows the "Aura" only
 * when BUSVAO reports a circuit on. commands() uses a blue pair instead, turning green once the
 * device has any commands. timer() flips flashOn and reruns status(), though neither method reads
 * flashOn.
 */
package BelneTo;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.lighting.lightstuds.LightStudsStatus;
import art.library.model.devices.lighting.lightstuds.LightStuds_2;

import com.kitfox.svg.SVGDiagram;

public class BelneToMap extends DeviceGraphicsRuntime {
	
	public BelneToMap(Device device, SVGDiagram diagramAspect) {
		super(device, diagramAspect);
	}
	
	private boolean flashOn = false;
	
	public void timer() {
		flashOn = !flashOn;
		status();
	}
	
	public void status() {
	
		LightStuds_2 lightStud = (LightStuds_2) this.getDevice();
		LightStudsStatus lightStudStatus = lightStud.getDeviceStatus();

		// color1 fills Background and Aura, color2 fills Icon and strokes Border; codes outside 1
		// to 8 leave both black.
		String color1 = "#000000";
		String color2 = "#000000";
		
		switch (lightStudStatus.status) {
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
		
		// Zero-padded to four digits, so number 7 prints "0007"; numbers above 9999 keep all their
		// digits.
		this.setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
		this.setAttribute("Aura", "display", lightStudStatus.BUSVAO.hasSomeCircuitOn() ? "inline" : "none", 999);
		this.setAttribute("Aura", "fill", color1, 999);
		this.setAttribute("Icon", "display", "inline");
		this.setAttribute("Icon", "fill", color2, 999);
		this.setAttribute("Background", "fill", color1);
		this.setAttribute("Border", "stroke", color2);
	}

	public void commands() {

		DeviceCommands deviceCommands = this.getDeviceCommands();

		
		String color1 = "#0000FF";
		String color2 = "#00007C";

		// Blue marks an empty command set; any command switches the pair to green.
		if (!deviceCommands.isEmpty()) {
			color1 = "#00FF00";
			color2 = "#007C00";
		}
		
		this.setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
		this.setAttribute("Icon", "display", "inline");
		this.setAttribute("Icon", "fill", color2);
		this.setAttribute("Background", "fill", color1);
		this.setAttribute("Border", "stroke", color2);
	}
	
}
