/*
 * Mocks a "customs" device for CustomsMap, in status mode, using Customs.svg. Each updateDevice
 * call ignores active and replaces status, alarms, information and realtime with new objects. It
 * then names the device "Sample Name", sets status 1, turns alarm_complete on and turns
 * alarm_offline, alarm_invalid, alarm_closing and alarm_opening off.
 */
package Customs.mockers;

import Customs.CustomsMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.rzeszow.customs.CustomsAlarms;
import art.library.model.devices.rzeszow.customs.CustomsInformation;
import art.library.model.devices.rzeszow.customs.CustomsStatus;
import art.library.model.devices.rzeszow.customs.Customs_2;

import belvevia.mock.DeviceMocker;

public class CustomsMocker extends DeviceMocker implements IDeviceMocker {

	public CustomsMocker() {
		super(new Customs_2("customs"));
	}
	@Override
	public CustomsMocker getMocker() {
		return this;
	}

	@Override
	public void updateDevice(boolean active) {
		Customs_2 customs = (Customs_2)device;
		customs.status = new CustomsStatus();
		// Alarms are replaced before the setAlarm calls below, so every update starts from the
		// same alarm values.
		customs.alarms = new CustomsAlarms();
		customs.information = new CustomsInformation();
		customs.information.name = "Sample Name";
		((CustomsStatus) customs.status).status = 1;
		customs.setAlarm("alarm_complete", true);
		customs.setAlarm("alarm_offline", false);
		customs.setAlarm("alarm_invalid", false);
		customs.setAlarm("alarm_closing", false);
		customs.setAlarm("alarm_opening", false);
		customs.realtime = new BarrierRealtime();
	}
	
	@Override
	public String getFilePath() {
		return "svgs/Customs/Customs.svg";
	}
	
	@Override
	public boolean isStatusMode() {
		return true;
	}
	
	@Override
	public Class getScriptClass() {
		return CustomsMap.class;
	}
}
