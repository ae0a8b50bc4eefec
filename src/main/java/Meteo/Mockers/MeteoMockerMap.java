/*
 * Supplies a fixed weather-station device for rendering the Meteo SVG through MeteoMap, rebuilding
 * its alarms, information and status each time the device is updated.
 */
package Meteo.Mockers;

import Meteo.MeteoMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.meteo.MeteoAlarms;
import art.library.model.devices.meteo.MeteoInformation;
import art.library.model.devices.meteo.MeteoStatus;
import art.library.model.devices.meteo.Meteo_2;

import belvevia.mock.DeviceMocker;

public class MeteoMockerMap extends DeviceMocker implements IDeviceMocker
{
	
	public MeteoMockerMap()
	{
		super(new Meteo_2("meteo"));
	}

	@Override
	public MeteoMockerMap getMocker()
	{
		return this;
	}

	@Override
	public void updateDevice(boolean runtime)
	{
		Meteo_2 device = (Meteo_2)this.device;
		// Fresh alarm and information objects are created on every update, so the flags below are
		// always applied to an empty alarm set.
		device.alarms = new MeteoAlarms();
		device.information = new MeteoInformation();
		MeteoStatus status = device.getDeviceStatus();
		// Status 7 makes MeteoMap paint a magenta background with a dark magenta border.
		status.status = 7;
		device.setAlarm("alarm_complete", false);
		device.setAlarm("alarm_offline", true);
		device.setAlarm("alarm_invalid", false);
		device.setAlarm("alarm_closing", false);
		device.setAlarm("alarm_opening", false);
		device.realtime = new BarrierRealtime();
	}

	@Override
	public String getFilePath()
	{
		return "svgs/Meteo/svg0.svg";
	}

	@Override
	public boolean isStatusMode()
	{
		return true;
	}

	@Override
	public Class getScriptClass()
	{
		return MeteoMap.class;
	}
}
