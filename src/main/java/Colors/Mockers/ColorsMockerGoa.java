/*
 * Gives a controller device, loaded through LocalFileDeviceMocker, the same fixed state as the
 * other color mockers but without any subcontroller, and hands it to ColorsGoa for drawing. Its
 * SVG path is read from SvgDeviceStatusTest.mapPath rather than fixed here.
 */
package Colors.Mockers;

import AAAMain.SvgDeviceStatusTest;

import Colors.ColorsGoa;

import Mocker.IDeviceMocker;

import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerAlarms;
import art.library.model.devices.colors.controller.M.M_ControllerInformation;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;

import devices.mockers.LocalFileDeviceMocker;

import belvevia.mock.DeviceMocker;

public class ColorsMockerGoa extends DeviceMocker implements IDeviceMocker {

    public ColorsMockerGoa() {
        // Each argument builds its own LocalFileDeviceMocker, and the second one is used only to
        // obtain the empty command set.
        super(new LocalFileDeviceMocker(M_Controller.class).getDevice(),
                ((M_Controller) new LocalFileDeviceMocker(M_Controller.class).getDevice()).getDeviceCommandsEmpty());
    }

    @Override
    public ColorsMockerGoa getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        M_Controller colors = (M_Controller) device;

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
        // The path is read on each call, so it follows whatever SvgDeviceStatusTest.mapPath holds
        // at that moment.
        return SvgDeviceStatusTest.mapPath;
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        return ColorsGoa.class;
    }
}
