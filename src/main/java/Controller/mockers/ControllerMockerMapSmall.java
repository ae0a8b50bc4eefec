package Controller.mockers;

import Albevel.AlbevelMap;

import Mocker.DeviceFactory;
import Mocker.IDeviceMocker;

import belvevia.mock.DeviceMocker;

/**
 * Raw-typed mocker: it builds a mocked M_CONTROLLER device but loads the albevel symbol and the
 * AlbevelMap script.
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
        // Absolute Windows path, so it only resolves where this folder exists.
        return "C:\\Users\\developer\\Documents\\LocalBackup\\Symbols & svgs\\art.servers.bollardserver\\symbols\\18\\bollard.svg";        
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }    

    @Override
    public Class getScriptClass()
    {
        return AlbevelMap.class;
    }
}
