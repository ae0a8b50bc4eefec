package Colors.Mockers;

import Colors.ColorsMapNoHide;

import Mocker.IDeviceMocker;

import art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;
import art.library.model.devices.tunnel.ventilationzone.VentilationZone_2;

import belvevia.mock.DeviceMocker;

/**
 * Mocker that feeds a VentilationZone_2 device to the SVG status test and renders it with
 * ColorsMapNoHide.
 */
public class ColorsMocker extends DeviceMocker implements IDeviceMocker {

    public ColorsMocker() {
        super(new VentilationZone_2("telraLia"));
    }

    @Override
    public ColorsMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        // Each call replaces status, alarms and information with new objects, so no value from an
        // earlier update carries over. The active flag is not read.
        VentilationZone_2 telraLia = (VentilationZone_2) device;

        telraLia.status = new VentilationZoneStatus();
        telraLia.alarms = new VentilationZoneAlarms();
        telraLia.information = new VentilationZoneInformation();

        telraLia.information.number = 25;


        ((VentilationZoneStatus) telraLia.status).status = 1;

        ((VentilationZoneStatus) telraLia.status).mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_AUTO;

        // These calls run after alarms is replaced, so they write into the new alarms object. All
        // five alarms are cleared.
        telraLia.setAlarm("alarm_complete", false);
        telraLia.setAlarm("alarm_offline", false);
        telraLia.setAlarm("alarm_invalid", false);
        telraLia.setAlarm("alarm_closing", false);
        telraLia.setAlarm("alarm_opening", false);

        ((VentilationZoneStatus) telraLia.status).mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_AUTO;
        ((VentilationZoneStatus) telraLia.status).currentLevel = 0;
    }

    @Override
    public String getFilePath() {
        // This is an absolute path to the symbol file, so the test only works on a machine where
        // this exact file exists.
        return "C:\\Users\\jdoe\\Documents\\LocalBackup\\Obras\\Sample\\art.servers.tunnel.ventilationzoneserver\\symbols\\18\\ventilationZone.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return ColorsMapNoHide.class;
    }
}
