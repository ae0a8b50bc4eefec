/*
 * Mocks a light-stud device for BelneToStatusAspect, in status mode, using lightstuds.svg. Each
 * updateDevice call builds a fresh status with code 1 and BUSVAO status 1, which shows light-on
 * and Auto. It also adds one circuit with status 2 and brightness 5, which turns both beacons
 * #ffff00. It then sets a new BUSVAO alarms object and turns alarm_offline on.
 */
package BelneTo.Mockers;

import BelneTo.BelneToStatusAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.lighting.lightstuds.LightStudsStatus;
import art.library.model.devices.lighting.lightstuds.LightStuds_2;
import art.library.model.devices.lighting.lightstuds.alarms.LightStudsAlarms_BUSVAO;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO_Circuit;

import java.util.ArrayList;

import belvevia.mock.DeviceMocker;

public class BelneToMockerAspectStatus extends DeviceMocker implements IDeviceMocker {
	public BelneToMockerAspectStatus() {
		super(new LightStuds_2("Baliza"));
	}
	@Override
	public BelneToMockerAspectStatus getMocker() {
		return this;
	}

	@Override
	public void updateDevice(boolean active) {
		LightStuds_2 belneto = (LightStuds_2)device;
		// A new status object on every call, so no values carry over from the previous update.
		belneto.status = new LightStudsStatus();
		LightStudsStatus status = belneto.getDeviceStatus(); 
		
		status.status = 1;

		status.BUSVAO = new LightStudsStatus_BUSVAO();
		status.BUSVAO.circuits = new ArrayList<LightStudsStatus_BUSVAO_Circuit>();
		LightStudsStatus_BUSVAO_Circuit circuit = new LightStudsStatus_BUSVAO_Circuit();
		circuit.brightnessLevel = 5;
		// Status 2 is the only circuit status that BelneToStatusAspect turns into a beacon
		// colour.
		circuit.status = 2;
		status.BUSVAO.circuits.add(circuit);
		status.BUSVAO.status = 1;

		belneto.getDeviceAlarms().busvao = new LightStudsAlarms_BUSVAO();

		belneto.setAlarm("alarm_offline", true);
		
		
	}
	
	@Override
	public String getFilePath() {
		return "svgs/BelneTo/lightstuds.svg";
	}
	
	@Override
	public boolean isStatusMode() {
		return true;
	}
	
	@Override
	public Class getScriptClass() {
		return BelneToStatusAspect.class;	
	}
}
