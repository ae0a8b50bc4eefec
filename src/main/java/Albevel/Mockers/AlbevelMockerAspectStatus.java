/*
 * Feeds AlbevelStatusAspect a fixed albevel state built from fresh status, realtime, alarm and
 * information objects on every update, so nothing from an earlier update carries over. It points
 * the harness at the status SVG and reports status mode.
 */
package Albevel.Mockers;

import Albevel.AlbevelStatusAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.bollard.BollardAlarms;
import art.library.model.devices.bollard.BollardInformation;
import art.library.model.devices.bollard.BollardRealtime;
import art.library.model.devices.bollard.BollardStatus;
import art.library.model.devices.bollard.Bollard_2;
import art.library.model.devices.bollard.realtime.BollardRealtimeGeneral;
import art.library.model.devices.bollard.status.BollardStatusGeneral;

import belvevia.mock.DeviceMocker;

/**
 * Test harness for AlbevelStatusAspect. It rebuilds the status, realtime, alarms and information
 * on every update.
 */
public class AlbevelMockerAspectStatus extends DeviceMocker implements IDeviceMocker {
    public AlbevelMockerAspectStatus() {
        super(new Bollard_2("bollar"));
    }

    @Override
    public AlbevelMockerAspectStatus getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Bollard_2 albevel = (Bollard_2) device;

        albevel.status = new BollardStatus();
        albevel.realtime = new BollardRealtime();

        BollardStatus status = (BollardStatus) albevel.getDeviceStatus();

        status.general = new BollardStatusGeneral();
        // A lock value of 0 shows lock-disabled, and position 2 shows the albevel down.
        status.general.lock = 0;

        BollardRealtime realtime = (BollardRealtime) albevel.getDeviceRealtime();

        realtime.general = new BollardRealtimeGeneral();
        realtime.general.position = 2;
        // Input and control point are 1, so those two loops turn yellow; output is 2, which is not
        // 1, so that loop stays grey.
        realtime.general.loopInput = 1;
        realtime.general.loopOutput = 2;
        realtime.general.loopControlPoint = 1;

        // The alarms object is replaced before setAlarm is called. The status code set after it is
        // not read by AlbevelStatusAspect, which takes only general.lock from the status.
        albevel.alarms = new BollardAlarms();
        albevel.information = new BollardInformation();

        ((BollardStatus) albevel.status).status = 1;

        albevel.setAlarm("alarm_complete", false);
        albevel.setAlarm("alarm_offline", false);

        albevel.setAlarm("alarm_invalid", false);
        albevel.setAlarm("alarm_opening", false);
    }

    @Override
    public String getFilePath() {
        return "svgs/Albevel/status.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return AlbevelStatusAspect.class;
    }
}
