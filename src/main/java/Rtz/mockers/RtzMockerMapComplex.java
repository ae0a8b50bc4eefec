/*
 * Supplies a simulated RTZ32 controller, loaded from a local file with an empty command set, to
 * the RtzMapComplex painting class and the SVG at getFilePath.
 */
package Rtz.mockers;

import Mocker.IDeviceMocker;

import Rtz.RtzMapComplex;

import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerStatus;

import devices.mockers.LocalFileDeviceMocker;

import java.util.Random;

import belvevia.mock.DeviceMocker;

public class RtzMockerMapComplex extends DeviceMocker implements IDeviceMocker {

    private static final Random rnd = new Random();

    public RtzMockerMapComplex() {
        // The device comes from one file load and the empty commands from a second, separate load.
        super(new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice(), ( (RTZ32_Controller)(new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice())).getDeviceCommandsEmpty());
    }

    @Override
    public RtzMockerMapComplex getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean softUpdate) {

        // Each update only forces general.control to 1; the commands and every other status field
        // keep whatever the loaded device holds.
        var deviceStatus = (RTZ32_ControllerStatus) device.getDeviceStatus();
        deviceStatus.rtz32.general.control = 1;

    }

    @Override
    public String getFilePath() {
        return "svgs/Rtz/18/Controller.svg";
    }

    @Override
    public boolean isStatusMode() {
        return false;
    }

    @Override
    public Class getScriptClass() {
        return RtzMapComplex.class;
    }

}
