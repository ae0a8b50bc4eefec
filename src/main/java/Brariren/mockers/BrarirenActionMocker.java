/*
 * Supplies a VmsRotapanel with a VmsRotapanelCommands for the command diagram action.svg. It names
 * BrarirenCommands as the rendering script and reports false from isStatusMode(), unlike the two
 * status mockers.
 */
package Brariren.mockers;

import Mocker.IDeviceMocker;

import Brariren.BrarirenCommands;

import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelCommands;

import belvevia.mock.DeviceMocker;

/**
 * Test mocker for the command view. It supplies VmsRotapanelCommands and renders with
 * BrarirenCommands.
 */
public class BrarirenActionMocker extends DeviceMocker implements IDeviceMocker {


    public BrarirenActionMocker() {
        super(new VmsRotapanel("brariren"), new VmsRotapanelCommands());
    }

    @Override
    public BrarirenActionMocker getMocker() {
        return this;
    }

    /**
     * The active flag is ignored, and every call writes the same values: hour -2, face 0 and
     * interval 15. All other command fields stay as the commands object already holds them.
     */
    @Override
    public void updateDevice(boolean active) {
        VmsRotapanelCommands panelCommands = (VmsRotapanelCommands) commands;

        panelCommands.hourOfDay = -2;
        panelCommands.face = 0;
        panelCommands.interval = 15;
    }

    @Override
    public String getFilePath() {
        return "svgs/Brariren/action.svg";
    }

    @Override
    public boolean isStatusMode() {
        return false;
    }

    @Override
    public Class getScriptClass() {
        return BrarirenCommands.class;
    }

}
