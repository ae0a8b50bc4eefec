/*
 * Supplies a mocked M_CONTROLLER device from DeviceFactory and has it drawn in status mode with
 * the ControllerMap script on the svgs/Controller/Controller.svg drawing.
 */
package Controller.mockers;

import Controller.ControllerMap;

import Mocker.DeviceFactory;
import Mocker.IDeviceMocker;

import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerCommands;

import belvevia.mock.DeviceMocker;

public class ControllerMockerMap extends DeviceMocker<M_Controller, M_ControllerCommands> implements IDeviceMocker {

    public ControllerMockerMap()
    {
        super( DeviceFactory.<M_Controller>getMockedDevice(DeviceFactory.MOCK.M_CONTROLLER));
    }

    @Override
    public ControllerMockerMap getMocker()
    {
        return this;
    }

    /**
     * Does nothing, so the mocked device keeps the state the factory gave it whatever the active
     * flag is.
     */
    @Override
    public void updateDevice(boolean active)
    {
    }
    

    @Override
    public String getFilePath() {
        return "svgs/Controller/Controller.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }    

    @Override
    public Class getScriptClass()
    {
        return ControllerMap.class;
    }
}
