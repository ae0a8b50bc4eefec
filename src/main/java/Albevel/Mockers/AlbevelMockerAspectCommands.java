package Albevel.Mockers;

import Albevel.AlbevelCommandsAspect;

import Mocker.IDeviceMocker;

import art.library.model.devices.bollard.BollardCommands;
import art.library.model.devices.bollard.Bollard_2;
import art.library.model.devices.bollard.commands.BollardCommandsGeneral;
import art.library.model.devices.bollard.commands.BollardCommands_Position;

import belvevia.mock.DeviceMocker;

/**
 * Test harness that drives AlbevelCommandsAspect with a command object.
 */
public class AlbevelMockerAspectCommands extends DeviceMocker implements IDeviceMocker {
    public AlbevelMockerAspectCommands() {
        super(new Bollard_2("albevel"), new BollardCommands());
    }

    @Override
    public AlbevelMockerAspectCommands getMocker() {
        return this;
    }

    @Override
    public void updateDevice(boolean active) {
        // Each update replaces general with a position command of 0. Since lock is left unset, the
        // view takes the position branch and draws the albevel down.
        BollardCommands albevelCommands = (BollardCommands) commands;

        albevelCommands.general = new BollardCommandsGeneral();
        albevelCommands.general.position = new BollardCommands_Position();
        albevelCommands.general.position.position = 0;
    }

    @Override
    public String getFilePath() {
        return "svgs/Albevel/action.svg";
    }

    @Override
    public boolean isStatusMode() {
        // false selects the commands view rather than the status view.
        return false;
    }

    @Override
    public Class getScriptClass() {
        return AlbevelCommandsAspect.class;
    }
}
