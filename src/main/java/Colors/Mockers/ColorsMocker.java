/*
 * Builds a mock controller device named "colors" and gives it a fixed state each time updateDevice
 * runs: information number 25, status 7, a single subcontroller and only the offline alarm raised.
 * The other overrides tell the caller which SVG file to load, that status mode applies and which
 * class draws the device.
 */
package Colors.Mockers;

import Colors.ColorsMapNoHide;

import Mocker.IDeviceMocker;

import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerAlarms;
import art.library.model.devices.colors.controller.M.M_ControllerInformation;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;
import art.library.model.devices.colors.controller.M.M_ControllerStatusSubcontroller;

import belvevia.mock.DeviceMocker;

/**
 * Mocker that feeds an M_Controller, in the state ColorsMockerHide sets, to the SVG status test
 * and renders it with ColorsMapNoHide.
 */
public class ColorsMocker extends DeviceMocker implements IDeviceMocker {

    public ColorsMocker() {
        super(new M_Controller("colors"));
    }

    @Override
    public ColorsMocker getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        // The cast holds because device is the M_Controller passed to the superclass constructor.
        M_Controller colors = (M_Controller) device;

        // Creating new status, alarm and information objects on every call means nothing set by an
        // earlier update carries over.
        colors.status = new M_ControllerStatus();
        colors.alarms = new M_ControllerAlarms();
        colors.information = new M_ControllerInformation();

        colors.information.number = 25;

        ((M_ControllerStatus) colors.status).status = 7;
        // ColorsMapNoHide draws per subcontroller, so the controller gets one, numbered 1.
        M_ControllerStatusSubcontroller subcontroller = new M_ControllerStatusSubcontroller();
        subcontroller.number = 1;
        ((M_ControllerStatus) colors.status).lsubcontroller.add(subcontroller);

        // Of the five alarms set here, only alarm_offline is true, and each one is set after
        // alarms is replaced, so all of them start from a fresh M_ControllerAlarms.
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
        return ColorsMapNoHide.class;
    }
}
