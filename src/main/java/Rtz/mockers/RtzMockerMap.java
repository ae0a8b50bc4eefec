/*
 * Feeds a simulated RTZ32 controller loaded from a local file to the RtzMap painting class,
 * together with the SVG at getFilePath. The constructor pairs the loaded device with an empty
 * command set. Each updateDevice call forces general.control to 1 and rebuilds the online
 * commands, whose mode and control values alternate with the parity of the current second.
 */
package Rtz.mockers;

import Mocker.IDeviceMocker;

import Rtz.RtzMap;

import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerCommands;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerStatus;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Centralized;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Computer;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Online;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Plan;

import devices.mockers.LocalFileDeviceMocker;

import belvevia.mock.DeviceMocker;

public class RtzMockerMap extends DeviceMocker implements IDeviceMocker{

    public RtzMockerMap() {
        // Two LocalFileDeviceMocker instances are created: the device handed to the base class
        // comes from the first, while the empty commands come from the device loaded by the
        // second.
        super(new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice(), ( (RTZ32_Controller)(new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice())).getDeviceCommandsEmpty());
    }

    @Override
    public RtzMockerMap getMocker() {
        return this;
    }

 
    @Override
    public void updateDevice(boolean soft) {
        var deviceStatus = (RTZ32_ControllerStatus) device.getDeviceStatus();
        deviceStatus.rtz32.general.control = 1;
        var commands = RTZ32_ControllerCommands.class.cast(this.commands);
        // Even epoch seconds give colorsMode 2 with control 2, odd ones colorsMode 3 with control
        // 1; at epoch second 1000 the first branch runs.
        if ((System.currentTimeMillis() / 1000) % 2 == 0) {
            commands.online = new RTZ32_Commands_Online();
            commands.online.colorsMode = 2;
            commands.online.plan = new RTZ32_Commands_Plan();
            commands.online.computerMode = new RTZ32_Commands_Computer();
            // semiactuated is set to the opposite of the actuated value the new computer-mode
            // object starts with.
            commands.online.computerMode.semiactuated = !commands.online.computerMode.actuated;
            commands.online.control = 2;
        } else {
            commands.online = new RTZ32_Commands_Online();
            commands.online.colorsMode = 3;
            commands.online.plan = new RTZ32_Commands_Plan();
            commands.online.computerMode = new RTZ32_Commands_Computer();
            commands.online.computerMode.semiactuated = !commands.online.computerMode.actuated;
            commands.online.control = 1;
        }
        commands.online.centralized = new RTZ32_Commands_Centralized();
        commands.online.centralized = new RTZ32_Commands_Centralized();
        
    }

    @Override
    public String getFilePath() {
        return "svgs/Rtz/9/Controller.svg";
    }

    @Override
    public boolean isStatusMode() {
        return false;
    }

    @Override
    public Class getScriptClass() {
        return RtzMap.class;
    }
    
}
