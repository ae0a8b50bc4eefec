/*
 * Mocks an "asf" device with a command set for AsfCommandsAspect, loaded from action.svg in
 * command mode. updateDevice ignores active and writes state -1, reset 0 and priority 255. As a
 * result, no state element, no restart control and no lock control are shown, and liberate keeps
 * its default.
 */
package BelneTo.Mockers;

import BelneTo.AsfCommandsAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.vms.asf.AsfCommands;
import art.library.model.devices.vms.asf.Asf_2;

import belvevia.mock.DeviceMocker;

public class AsfMockerAspectCommands extends DeviceMocker implements IDeviceMocker {

	public AsfMockerAspectCommands() {
		super(new Asf_2("asf"), new AsfCommands());
	}
	@Override
	public AsfMockerAspectCommands getMocker() {
		return this;
	}

	@Override
	public void updateDevice(boolean active) {
		AsfCommands asfCommands = (AsfCommands)commands;
		asfCommands.state = -1;
		asfCommands.reset = 0;
		asfCommands.priority = 255;
		
	}
	
	@Override
	public String getFilePath() {
		return "svgs/BelneTo/action.svg";
	}
	
	@Override
	public boolean isStatusMode() {
		return false;
	}
	
	@Override
	public Class getScriptClass() {
		return AsfCommandsAspect.class;
	}
}
