package Controller.mockers;

import Controller.ControllerMapSmall;

import Mocker.DeviceFactory;
import Mocker.IDeviceMocker;

import belvevia.mock.DeviceMocker;

/**
 * Raw-typed mocker: it builds a mocked M_CONTROLLER device and draws it on the small controller
 * symbol with the ControllerMapSmall script.
 */
public class ControllerMockerMapSmall extends DeviceMocker implements IDeviceMocker {

    public ControllerMockerMapSmall()
    {
        super(DeviceFactory.getMockedDevice(DeviceFactory.MOCK.M_CONTROLLER));
    }

    @Override
    public ControllerMockerMapSmall getMocker()
    {
        return this;
    }

    @Override
    public void updateDevice(boolean active)
    {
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
    public Class getScriptClass()
    {
        return ControllerMapSmall.class;
    }
}
