/*
 * Builds the same sample panel as the status mocker, but raises only alarm_complete and adds a
 * BarrierRealtime. It pairs Prism.svg with BrarirenMap and reports status mode.
 */
package Brariren.mockers;

import Mocker.IDeviceMocker;

import Brariren.BrarirenMap;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelAlarms;
import art.library.model.devices.vms.rotapanel.VmsRotapanelInformation;
import art.library.model.devices.vms.rotapanel.VmsRotapanelStatus;

import belvevia.mock.DeviceMocker;

/**
 * Test mocker for the map symbol rendered by BrarirenMap.
 */
public class BrarirenMocker extends DeviceMocker implements IDeviceMocker {

    public BrarirenMocker() {
        super(new VmsRotapanel("brariren"));
    }

    @Override
    public BrarirenMocker getMocker() {
        return this;
    }

    /**
     * Each call throws away the previous status, alarms and information and builds them again, so
     * lforbiddenFace holds a single 1 however often this runs. The active flag is not used.
     */
    @Override
    public void updateDevice(boolean active) {
        VmsRotapanel brariren = (VmsRotapanel) device;

        brariren.status = new VmsRotapanelStatus();
        brariren.alarms = new VmsRotapanelAlarms();
        brariren.information = new VmsRotapanelInformation();

        brariren.information.name = "Sample Panel";
        ((VmsRotapanelStatus)brariren.status).status = 1;
        ((VmsRotapanelStatus)brariren.status).face = 1;
        // Face 1 is both the current face and in the forbidden list, matching the status mocker's
        // sample.
        brariren.getDeviceInformation().lforbiddenFace.add(1);

        // Only alarm_complete is true here. The status mocker additionally raises alarm_offline.
        brariren.setAlarm("alarm_complete", true);
        brariren.setAlarm("alarm_offline", false);
        brariren.setAlarm("alarm_invalid", false);
        brariren.setAlarm("alarm_closing", false);
        brariren.setAlarm("alarm_opening", false);

        // Assigns a BarrierRealtime to the brariren's realtime field.
        brariren.realtime = new BarrierRealtime();
    }

    @Override
    public String getFilePath() {
        return "svgs/Brariren/Prism.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return BrarirenMap.class;
    }
}
