/*
 * Sets up a test ASF device for previewing the status view. Each updateDevice call replaces the
 * status, alarms, information and realtime objects with fresh ones and fills in fixed values. It
 * also points to the status SVG file and to AsfStatusAspect as its drawing class.
 */
package Asf.mockers;

import Asf.AsfStatusAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.vms.asf.AsfAlarms;
import art.library.model.devices.vms.asf.AsfInformation;
import art.library.model.devices.vms.asf.AsfStatus;
import art.library.model.devices.vms.asf.Asf_2;

import belvevia.mock.DeviceMocker;

public class AsfMockerAspectStatus extends DeviceMocker implements IDeviceMocker {

    public AsfMockerAspectStatus(){
        super(new Asf_2("asf"));
    }

    @Override
    public AsfMockerAspectStatus getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Asf_2 asf2 = (Asf_2) device;

        // The status is replaced before being read back, so the fields set below land on the new
        // object.
        asf2.status = new AsfStatus();

        AsfStatus asfStatus = (AsfStatus) asf2.getDeviceStatus();

        // Priority 256 keeps the lock icon visible. State 7 with communication status 1 shows the
        // BUS text, because only statuses 7 and 8 suppress the symbol.
        asfStatus.priority = 256;
        asfStatus.state = 7;


        asf2.alarms = new AsfAlarms();

        asf2.information = new AsfInformation();

        ((AsfStatus) asf2.status).status = 1;
        asf2.setAlarm("alarm_complete", false);
        asf2.setAlarm("alarm_offline", false);
        asf2.setAlarm("alarm_invalid", true);
        asf2.setAlarm("alarm_opening", false);

        asf2.realtime = new BarrierRealtime();

    }

    @Override
    public String getFilePath() {
        return "svgs/Asf/status.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return AsfStatusAspect.class;
    }


}
