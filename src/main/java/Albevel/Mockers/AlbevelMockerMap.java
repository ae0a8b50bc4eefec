/*
 * Feeds AlbevelMap a albevel in status mode whose status code is set to 8, so the map draws the
 * pair #FF00FF and #7C007C. Alarms and information are replaced on each update, and a few alarms
 * are cleared by name.
 */
package Albevel.Mockers;

import Albevel.AlbevelMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.bollard.BollardAlarms;
import art.library.model.devices.bollard.BollardInformation;
import art.library.model.devices.bollard.BollardStatus;
import art.library.model.devices.bollard.Bollard_2;

import belvevia.mock.DeviceMocker;

/**
 * Test harness for AlbevelMap in status mode.
 */
public class AlbevelMockerMap extends DeviceMocker implements IDeviceMocker {
    public AlbevelMockerMap() {
        super(new Bollard_2("albevel"));
    }

    @Override
    public AlbevelMockerMap getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        Bollard_2 albevel = (Bollard_2) device;

        albevel.alarms = new BollardAlarms();
        albevel.information = new BollardInformation();

        // The status object is not replaced here; only its code is overwritten, so the cast needs
        // the device to already hold a BollardStatus.
        BollardStatus status = (BollardStatus) albevel.getDeviceStatus();

        status.status = 8;

        albevel.setAlarm("alarm_complete", false);
        albevel.setAlarm("alarm_offline", false);

        albevel.setAlarm("alarm_invalid", false);
        albevel.setAlarm("alarm_closing", false);
        albevel.setAlarm("alarm_opening", false);

        // The realtime is given a BarrierRealtime. AlbevelMap never reads the realtime, so the map
        // drawing does not depend on it.
        albevel.realtime = new BarrierRealtime();
    }

    @Override
    public String getFilePath() {
        return "svgs/Albevel/bollard.svg";
    }


    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return AlbevelMap.class;
    }
}
