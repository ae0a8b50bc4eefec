package Mocker;

import belvevia.mock.DeviceMocker;

/**
 * What the harness needs of a mocker: the device it builds and keeps up to date, the SVG symbol to
 * draw, the script class that draws it, and whether the script draws the status or the commands.
 */
public interface IDeviceMocker {

    DeviceMocker getMocker();

    /**
     * statusMode is the harness's isStatusMode(), passed back on every tick.
     */
    void updateDevice(boolean statusMode);

    String getFilePath();

    boolean isStatusMode();

    Class getScriptClass();
}
