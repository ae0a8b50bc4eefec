/*
 * Sets up a test device and command set for previewing the ASF command view, and points to its SVG
 * file and its drawing class.
 */
package Asf.mockers;

import Asf.AsfCommandsAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.vms.asf.AsfCommands;
import art.library.model.devices.vms.asf.Asf_2;

import belvevia.mock.DeviceMocker;

public class AsfMockerAspectCommands extends DeviceMocker implements IDeviceMocker {

    public AsfMockerAspectCommands(){
        super(new Asf_2("asf"), new AsfCommands());
    }

    @Override
    public AsfMockerAspectCommands getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {

        // Gives a command of state 7, no reset and priority 255, so the preview shows the BUS text
        // with the restart and lock icons hidden.
        AsfCommands asfCommands = (AsfCommands) commands;

        asfCommands.state = 7;
        asfCommands.reset = 0;
        asfCommands.priority = 255;

    }

    @Override
    public String getFilePath(){
        return "svgs/Asf/action.svg";
    }

    @Override
    public boolean isStatusMode() {
        return false;
    }

    @Override
    public Class getScriptClass(){
        return AsfCommandsAspect.class;
    }
}
