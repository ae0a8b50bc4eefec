/*
 * Sets up a test ASF device for previewing the map symbol. Each updateDevice call gives it fresh
 * alarms, information and realtime objects and a fixed status. It also points to the map SVG file
 * and to AsfMap as its drawing class.
 */
package Asf.mockers;

import Asf.AsfMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.vms.asf.AsfAlarms;
import art.library.model.devices.vms.asf.AsfInformation;
import art.library.model.devices.vms.asf.AsfStatus;
import art.library.model.devices.vms.asf.Asf_2;

import belvevia.mock.DeviceMocker;

public class AsfMockerMap extends DeviceMocker implements IDeviceMocker {

	public AsfMockerMap(){
		super(new Asf_2("asf"));
	}

	@Override
	public AsfMockerMap getMocker() {
		return this;
	}

	@Override
	public void updateDevice(boolean active) {
		Asf_2 asf2 = (Asf_2) device;

		asf2.alarms = new AsfAlarms();

        asf2.information = new AsfInformation();

        // This writes into the device's existing status object, unlike the status mocker, which
        // creates a new one first.
        AsfStatus status = (AsfStatus) asf2.getDeviceStatus();

        // Communication status 3 makes AsfMap draw a red background with a dark red border
        // whatever the alarm values are. State 8 shows the s52-left symbol.
        status.status = 3;
        status.state = 8;

        asf2.setAlarm("alarm_complete", false);
        asf2.setAlarm("alarm_offline", true);
        asf2.setAlarm("alarm_invalid", false);
        asf2.setAlarm("alarm_closing", false);
        asf2.setAlarm("alarm_opening", false);

        asf2.realtime = new BarrierRealtime();

	}

	@Override
	public String getFilePath(){
		return "svgs/Asf/Asf.svg";
	}

	@Override
	public boolean isStatusMode() {
		return true;
	}

    @Override
    public Class getScriptClass(){
        return AsfMap.class;
    }

}
