/*
 * Drives RtzMapMiddle with a simulated RTZ32 controller loaded from a local file and the SVG at
 * getFilePath. Each updateDevice call sets the general state to 3 and control to 1. It then
 * rebuilds the online commands, alternating their mode and control values with the parity of the
 * current second.
 */
package Rtz.mockers;

import Mocker.IDeviceMocker;

import Rtz.RtzMapMiddle;

import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerCommands;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerStatus;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Centralized;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Computer;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Online;
import art.library.model.devices.colors.controller.RTZ32.commands.RTZ32_Commands_Plan;

import devices.mockers.LocalFileDeviceMocker;

import belvevia.mock.DeviceMocker;

public class RtzMockerMapMiddle extends DeviceMocker implements IDeviceMocker {

    public RtzMockerMapMiddle() {
        super(new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice(), ((RTZ32_Controller) (new LocalFileDeviceMocker(RTZ32_Controller.class).getDevice())).getDeviceCommandsEmpty());
    }

    @Override
    public RtzMockerMapMiddle getMocker() {
        return this;
    }
 
    @Override
    public void updateDevice(boolean soft) {
        var deviceStatus = (RTZ32_ControllerStatus) device.getDeviceStatus();
        // State 3 is the value RtzMapMiddle.statusSubcontroller treats as flashing yellow; it
        // reaches that branch only when the overall status code is not 4, 5, 7 or 8.
        deviceStatus.rtz32.general.state = 3;
        deviceStatus.rtz32.general.control = 1;
        
        
        var commands = RTZ32_ControllerCommands.class.cast(this.commands);
        // Even epoch seconds give colorsMode 2 and control 2, odd seconds colorsMode 3 and control
        // 1, so both the commands and the flashing map colour change once per second.
        if ((System.currentTimeMillis() / 1000) % 2 == 0) {
            commands.online = new RTZ32_Commands_Online();
            commands.online.colorsMode = 2;
            commands.online.plan = new RTZ32_Commands_Plan();
            commands.online.computerMode = new RTZ32_Commands_Computer();
            // semiactuated takes the opposite of the actuated value that the freshly created
            // computer-mode object starts with.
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
        return "svgs/Rtz/16/Controller.svg";
    }

    @Override
    public boolean isStatusMode() {
        return false;
    }

    @Override
    public Class getScriptClass() {
        return RtzMapMiddle.class;
    }

}
