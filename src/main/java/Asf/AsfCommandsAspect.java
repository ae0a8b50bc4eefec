/*
 * Draws the command preview for an ASF sign on an SVG diagram. Each commands call resets the
 * icons, shows at most one symbol picked by the pending command state, and hides the restart,
 * unlock, lock-off and lock icons that the command fields do not call for. The timer flips the
 * shared flashOn flag and redraws, so flashing states blink once per two timer calls.
 */
package Asf;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.asf.AsfCommands;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class AsfCommandsAspect extends DeviceGraphicsRuntime {

    public AsfCommandsAspect(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    public AsfCommandsAspect(Device device, DeviceCommands deviceCommands, SVGDiagram diagram) {
        super(device, deviceCommands, diagram);
    }

    /**
     * Flipped on each timer call. States 5 and 6 show their arrow only while it is true, so the
     * arrow appears on every other tick.
     */
    private boolean flashOn = false;

    @Override
    public void timer() {

        flashOn = !flashOn;

        commands();

    }

    @Override
    public void commands(){

        // The cast assumes the commands object is an AsfCommands; any other type throws
        // ClassCastException here.
        AsfCommands deviceCommands = (AsfCommands) getDeviceCommands();

        //Element
        SVGElement arrow = getElement("arrow");
        SVGElement cross = getElement("cross");
        SVGElement arrowRight = getElement("arrow-right");
        SVGElement arrowLeft = getElement("arrow-left");
        SVGElement s52_left = getElement("s52_left");
        SVGElement textBUS = getElement("BUS");
        SVGElement dynamicElements = getElement("elements");


        // All four icons start visible and the checks below hide the ones not wanted, so each
        // redraw starts from the same state whatever the last one showed.
        setAttribute("lock", "display", "inline",999);
        setAttribute("restart", "display", "inline",999);
        setAttribute("unlock", "display", "inline",999);
        setAttribute("lock-off", "display", "inline",999);

        setAttribute(dynamicElements, "display", "none",999);
        setAttribute(textBUS, "display", "none",999);

        SVGElement showElement = null;

        // A state outside 1 to 8 leaves showElement null and no symbol is drawn; state 5 with
        // flashOn false also gives null.
        switch(deviceCommands.state){
            case 1:
                showElement = arrow;
                break;
            case 2:
                showElement = cross;
                break;
            case 3:
                showElement = arrowRight;
                break;
            case 4:
                showElement = arrowLeft;
                break;
            case 5:
                showElement = flashOn ? arrowRight : null;
                break;
            case 6:
                showElement = flashOn ? arrowLeft : null;
                break;
            case 7:
                showElement = textBUS;
                break;
            case 8:
                showElement = s52_left;
                break;
        }

        if(showElement!=null)
            setAttribute(showElement,"display", "inline",999);

        if(deviceCommands.reset!=1)
            setAttribute("restart", "display", "none",999);

        // Only one of unlock and lock-off stays visible: liberate equal to 1 keeps unlock and
        // hides lock-off, and any other value does the reverse.
        if(deviceCommands.liberate!=1)
            setAttribute("unlock", "display", "none",999);
        else
            setAttribute("lock-off", "display", "none",999);

        // The lock icon stays only for priority 256 and above, so 255 hides it.
        if(deviceCommands.priority<256)
            setAttribute("lock", "display", "none",999);

    }

}
