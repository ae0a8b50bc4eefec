/*
 * Sets up the mock "colors" controller with the same fixed state as ColorsMocker: information
 * number 25, status 7 and only the offline alarm raised. It adds no subcontroller and has
 * ColorsMapHide draw it from the same Controller.svg.
 */
package Colors.Mockers;

import Colors.ColorsMapHide;

import Mocker.IDeviceMocker;

import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerAlarms;
import art.library.model.devices.colors.controller.M.M_ControllerInformation;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;

import belvevia.mock.DeviceMocker;

public class ColorsMockerHide extends DeviceMocker implements IDeviceMocker {

    public ColorsMockerHide() {
        super(new M_Controller("colors"));
    }

    @Override
    public ColorsMockerHide getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        // As in the sibling mockers, the cast relies on device being the M_Controller given to the
        // superclass constructor.
        M_Controller colors = (M_Controller) device;

        // Replacing the three objects first means the number, status and alarms below are set on a
        // clean state on each call.
        colors.status = new M_ControllerStatus();
        colors.alarms = new M_ControllerAlarms();
        colors.information = new M_ControllerInformation();

        colors.information.number = 25;


        ((M_ControllerStatus) colors.status).status = 7;

        colors.setAlarm("alarm_complete", false);
        colors.setAlarm("alarm_offline", true);
        colors.setAlarm("alarm_invalid", false);
        colors.setAlarm("alarm_closing", false);
        colors.setAlarm("alarm_opening", false);
    }

    @Override
    public String getFilePath() {
        return "svgs/Colors/Controller.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return ColorsMapHide.class;
    }
}
