/*
 * Builds a sample rotating panel and pairs status.svg with BrarirenStatus in status mode.
 * updateDevice() sets the status fields and alarms that BrarirenStatus.status() reads.
 */
package Brariren.mockers;

import Mocker.IDeviceMocker;

import Brariren.BrarirenStatus;

import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelAlarms;
import art.library.model.devices.vms.rotapanel.VmsRotapanelInformation;
import art.library.model.devices.vms.rotapanel.VmsRotapanelStatus;

import belvevia.mock.DeviceMocker;

/**
 * Test mocker for the status view. It runs BrarirenStatus against status.svg.
 */
public class BrarirenAspectMocker extends DeviceMocker implements IDeviceMocker {

    public BrarirenAspectMocker() {
        super(new VmsRotapanel("brariren"));
    }

    @Override
    public BrarirenAspectMocker getMocker() {
        return this;
    }

    /**
     * Status, alarms and information are replaced with new objects on every call, and active is
     * ignored. Each refresh therefore starts from the same sample, and lforbiddenFace does not
     * gain another 1 on repeated calls.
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
        // Face 1 is both the reported face and an entry in the forbidden list, so this sample
        // drives the "forbidden" check in BrarirenStatus.
        brariren.getDeviceInformation().lforbiddenFace.add(1);

        // alarm_offline is raised here, unlike in BrarirenMocker. The resulting severity depends
        // on setAlarm and getServerityAlarm.
        brariren.setAlarm("alarm_complete", true);
        brariren.setAlarm("alarm_offline", true);
        brariren.setAlarm("alarm_invalid", false);
        brariren.setAlarm("alarm_closing", false);
        brariren.setAlarm("alarm_opening", false);

        // Traced through BrarirenStatus: lightActive true shows the "true" light element, and the
        // two false flags show their "false" elements. rotationInterval 1 is above zero, so the
        // "!=0" element is shown.
        brariren.getDeviceStatus().face = 1;
        brariren.getDeviceStatus().lightActive = true;
        brariren.getDeviceStatus().manualControlActive = false;
        brariren.getDeviceStatus().turnTestActive = false;
        brariren.getDeviceStatus().rotationInterval = 1;
    }

    @Override
    public String getFilePath() {
        return "svgs/Brariren/status.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return BrarirenStatus.class;
    }
}
