/*
 * Paints a weather station's map symbol from its device state in one of two modes. In status mode
 * it picks a background and border colour from the numeric device status, shows a red aura when a
 * weather alarm is raised, writes the zero-padded device number and reveals at most one
 * present-weather icon, tinted with the border colour. In commands mode it only tints the symbol
 * by whether commands are pending, and hides the text and the alarm stroke.
 */
package Meteo;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.meteo.MeteoAlarms;
import art.library.model.devices.meteo.MeteoStatus;

import com.kitfox.svg.SVGDiagram;

public class MeteoMap extends DeviceGraphicsRuntime
{

	public MeteoMap(Device device, SVGDiagram diagram)
	{
		super(device, diagram);
	}

	/**
	 * Executa a análise quando o modo é status.
	 * Depende do status.
	 */
	public void status()
	{
		try
		{
			Device device = getDevice();
			// Black is kept for any status code outside 1 to 8.
			String fundo = "#000000";
			String borda = "#000000";
			// Both casts assume a weather-station device; any other status or alarm type throws
			// before anything is drawn, so the symbol keeps its previous look.
			MeteoStatus status = (MeteoStatus) device.getDeviceStatus();
			MeteoAlarms alarms = (MeteoAlarms) device.getDeviceAlarms();

			switch (device.getDeviceStatus().status)
			{
			case 1:
				fundo = "#00FF00";
				borda = "#007C00";
				break;
			case 2:
				fundo = "#FFFF00";
				borda = "#7C7C00";
				break;
			case 3:

				// Status 3 is the only code whose colour depends on the alarms: red with the
				// no-weather alarm, green otherwise.
				if (alarms.hasAlarmNoWeather())
				{
					fundo = "#FF0000";
					borda = "#7C0000";
				}
				else
				{
					fundo = "#00FF00";
					borda = "#007C00";
				}
				
				break;
			case 4:
				fundo = "#B97A57";
				borda = "#5A3B2A";
				break;
			case 5:
				fundo = "#7C7C7C";
				borda = "#3E3E3E";
				break;
			case 6:
				fundo = "#0000FF";
				borda = "#00007C";
				break;
			case 7:
				fundo = "#FF00FF";
				borda = "#7C007C";
				break;
			case 8:
				fundo = "#FF00FF";
				borda = "#7C007C";
				break;
			}

			// Every weather icon is hidden first, so at most one is visible after the switch
			// below; a present-weather code outside 0 to 6 leaves them all hidden.
			setAttribute("Present weather clear", "display", "none");
			setAttribute("Present weather wind", "display", "none");
			setAttribute("Present weather fog", "display", "none");
			setAttribute("Present weather rain", "display", "none");
			setAttribute("Present weather snow", "display", "none");
			setAttribute("Present weather snow and rain", "display", "none");
			setAttribute("Present weather unknown", "display", "none");
			
			if (alarms.hasAlarmWeather())
			{
				setAttribute("Aura", "display", "inline");
				setAttribute("Aura", "fill", "#FF0000");
			}
			else
				setAttribute("Aura", "display", "none");
			
			setAttribute("Background", "fill", fundo);
			setAttribute("Border", "stroke", borda);
			// Pads the number to four digits, so device 7 shows as 0007.
			setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));
			
			switch (status.getPresentWeather())
			{
			// Code 0 uses a fixed purple, while codes 1 to 6 follow the status border colour, so a
			// status-1 station with wind gets a dark green wind icon.
			case 0:
				setAttribute("Present weather clear", "display", "inline");
				setAttribute("Present weather clear", "fill", "#800080");
				break;
			case 1:
				setAttribute("Present weather clear", "display", "inline");
				setAttribute("Present weather clear", "fill", borda);
				break;
			case 2:
				setAttribute("Present weather wind", "display", "inline");
				setAttribute("Present weather wind", "fill", borda);
				break;
			case 3:
				setAttribute("Present weather fog", "display", "inline");
				setAttribute("Present weather fog", "fill", borda);
				break;
			case 4:
				setAttribute("Present weather rain", "display", "inline");
				setAttribute("Present weather rain", "fill", borda, 1);
				break;
			case 5:
				setAttribute("Present weather snow and rain", "display", "inline");
				setAttribute("Present weather snow and rain", "fill", borda);
				break;
			case 6:
				setAttribute("Present weather snow", "display", "inline");
				setAttribute("Present weather snow", "fill", borda);
				break;
			}			
			
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Executa a análise quando o modo é command.
	 * Depende do conteudo dos commands.
	 */
	public void commands()
	{
		DeviceCommands commands = getDeviceCommands();
		String fundo = "#0000FF";
		String borda = "#00007C";

		// Blue means no commands are queued; green means at least one is.
		if (!commands.isEmpty())
		{
			fundo = "#00FF00";
			borda = "#007C00";
		}
		
		// Unlike status mode, the number is not zero-padded.
		setText("Information text", String.valueOf(device.getDeviceInformation().number));
		setAttribute("text", "display", "none", 999);
		setAttribute(getElement("alarm"), "stroke-width", 0.0, 999);
		setAttribute("Border", "stroke", borda);
		setAttribute("Background", "fill", fundo);
		
	}
}
