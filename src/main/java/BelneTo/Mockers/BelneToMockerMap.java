/*
 * Mocks a light-stud device for BelneToMap using Stud.svg, switching between two states on
 * alternate updateDevice calls. One state has status 1 (green pair in BelneToMap), a status-2
 * circuit at brightness 5 and alarm_offline on. The other has status 3 (red pair), a status-1
 * circuit at brightness 0 and alarm_offline off. Both replace the status object first, so nothing
 * from the previous state remains.
 */
package BelneTo.Mockers;

import BelneTo.BelneToMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.lighting.lightstuds.LightStudsStatus;
import art.library.model.devices.lighting.lightstuds.LightStuds_2;
import art.library.model.devices.lighting.lightstuds.alarms.LightStudsAlarms_BUSVAO;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO;
import art.library.model.devices.lighting.lightstuds.status.LightStudsStatus_BUSVAO_Circuit;

import java.util.ArrayList;

import belvevia.mock.DeviceMocker;

public class BelneToMockerMap extends DeviceMocker implements IDeviceMocker {

	public BelneToMockerMap() {
		super(new LightStuds_2("Baliza"));
	}
	@Override
	public BelneToMockerMap getMocker() {
		return this;
	}

	/**
	 * Flipped before it is read, so the first update takes the else branch (status 3), the second
	 * status 1, and so on.
	 */
	boolean even = true;
	
	@Override
	public void updateDevice(boolean active) {
		LightStuds_2 belneto = (LightStuds_2)device;
		belneto.status = new LightStudsStatus();
		even = !even;
		
		if (even) {
			LightStudsStatus status = belneto.getDeviceStatus(); 
			
			status.status = 1;
	
			status.BUSVAO = new LightStudsStatus_BUSVAO();
			status.BUSVAO.circuits = new ArrayList<LightStudsStatus_BUSVAO_Circuit>();
			LightStudsStatus_BUSVAO_Circuit circuit = new LightStudsStatus_BUSVAO_Circuit();
			circuit.brightnessLevel = 5;
			circuit.status = 2;
			status.BUSVAO.circuits.add(circuit);
			status.BUSVAO.status = 1;
	
			belneto.getDeviceAlarms().busvao = new LightStudsAlarms_BUSVAO();
	
			belneto.setAlarm("alarm_offline", true);
		} 
		else {
			LightStudsStatus status = belneto.getDeviceStatus(); 
			
			// Status 3 gives #FF0000 with a #7C0000 stroke in BelneToMap.
			status.status = 3;
	
			status.BUSVAO = new LightStudsStatus_BUSVAO();
			status.BUSVAO.circuits = new ArrayList<LightStudsStatus_BUSVAO_Circuit>();
			LightStudsStatus_BUSVAO_Circuit circuit = new LightStudsStatus_BUSVAO_Circuit();
			circuit.brightnessLevel = 0;
			circuit.status = 1;
			status.BUSVAO.circuits.add(circuit);
			status.BUSVAO.status = 1;
	
			belneto.getDeviceAlarms().busvao = new LightStudsAlarms_BUSVAO();
			belneto.setAlarm("alarm_offline", false);
		}
	}
	
	@Override
	public String getFilePath() {
		return "svgs/BelneTo/Stud.svg";
	}
	
	@Override
	public boolean isStatusMode() {
		return true;
	}
	
	@Override
	public Class getScriptClass() {
		return BelneToMap.class;
	}
}
