/*
 * Draws the status view of an ASF sign on an SVG diagram. status reads the device status and
 * alarms and shows one of six severity rings. It shows the state symbol unless the communication
 * status is 7 or 8, and hides the lock and brightness icons that do not apply. commands does the
 * same symbol and icon work from the pending commands object instead. The timer flips the shared
 * flashOn flag and redraws the status, so states 5 and 6 blink every other tick.
 */
package Asf;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.asf.AsfAlarms;
import art.library.model.devices.vms.asf.AsfCommands;
import art.library.model.devices.vms.asf.AsfConfiguration;
import art.library.model.devices.vms.asf.AsfStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class AsfStatusAspect extends DeviceGraphicsRuntime {

    public AsfStatusAspect(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    /**
     * Inverted on each timer call and read by both status and commands for the flashing states 5
     * and 6.
     */
    private boolean flashOn = false;

    @Override
    public void timer() {

        flashOn = !flashOn;

        status();

    }

    @Override
    public void status(){
        try{
            Device device = getDevice();
            // A failed cast here, or in the alarms and configuration casts, is caught below and
            // ends the redraw early.
            AsfStatus status  = (AsfStatus) device.getDeviceStatus();
            AsfAlarms alarms = (AsfAlarms) device.getDeviceAlarms();
            AsfConfiguration asfConfiguration = (AsfConfiguration) (Object) device.getDeviceConfiguration();

            //Element
            SVGElement arrow = getElement("arrow");
            SVGElement cross = getElement("cross");
            SVGElement arrowRight = getElement("arrow-right");
            SVGElement arrowLeft = getElement("arrow-left");
            SVGElement s52_left = getElement("s52_left");
            SVGElement textBUS = getElement("BUS");
            SVGElement dynamicElements = getElement("elements");

            // The group and the BUS text are hidden before at most one symbol is shown again, so a
            // symbol from the previous redraw does not linger.
            setAttribute(dynamicElements, "display", "none",999);
            setAttribute(textBUS, "display", "none",999);

            // Shows exactly one of the rings alarm-0 to alarm-5. A severity of 3 shows alarm-3 and
            // hides the other five, while a severity outside 0 to 5 hides all six.
            for(int i=0; i<=5; i++)
                setAttribute("alarm-" + i, "display", alarms.getServerityAlarm() == i ? "inline": "none",999);

            // These icons are made visible first and then hidden by the priority and brightness
            // checks, so each redraw ends in the same state for the same input.
            setAttribute("lock-on", "display", "inline",999);
            setAttribute("brightness-icon-on", "display", "inline",999);
            setAttribute("lock-on", "display", "inline",999);
            setAttribute("lock-off", "display", "inline",999);
            setAttribute("light-on", "display", "inline",999);
            setAttribute("Auto", "display", "inline",999);
            setAttribute("Manual", "display", "inline",999);

            SVGElement showElement = null;

            switch(status.state){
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

            // Statuses 7 and 8 suppress the state symbol even when the state selects one.
            if(showElement!=null && status.status!=7 && status.status!=8)
                setAttribute(showElement,"display", "inline",999);

            // The lock icon stays only for priority 256 and above.
            if(status.priority<256)
                setAttribute("lock-on", "display", "none",999);

            // Mode 1 keeps Auto and hides Manual, mode 2 does the reverse, and any other mode
            // hides both together with the light icon.
            switch (status.brightnessMode) {
                case 1:
                    setAttribute("Manual", "display", "none",999);
                    break;
                case 2:
                    setAttribute("Auto", "display", "none",999);
                    break;
                default:
                    setAttribute("Auto", "display", "none",999);
                    setAttribute("Manual", "display", "none",999);
                    setAttribute("light-on", "display", "none",999);
                    break;
            }
        }
        catch(Exception e){
            // Errors are ignored; the aspect keeps what was drawn so far
        }

    }

    @Override
    public void commands(){

        // Unlike status, this method has no try block, so a failed cast here propagates to the
        // caller.
        AsfCommands deviceCommands = (AsfCommands) getDeviceCommands();

        //Element
        SVGElement arrow = getElement("arrow");
        SVGElement cross = getElement("cross");
        SVGElement arrowRight = getElement("arrow-right");
        SVGElement arrowLeft = getElement("arrow-left");
        SVGElement textBUS = getElement("textBUS");
        SVGElement dynamicElements = getElement("elements");


        setAttribute("lock-on", "display", "inline",999);
        setAttribute("restart", "display", "inline",999);
        setAttribute("unlock", "display", "inline",999);

        setAttribute(dynamicElements, "display", "none",999);

        SVGElement showElement = null;

        // Only states 1 to 7 map to a symbol here; any other value, and states 5 or 6 while
        // flashOn is false, leave the display without a symbol.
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
        }

        if(showElement!=null)
            setAttribute(showElement,"display", "inline",999);

        if(deviceCommands.reset!=1)
            setAttribute("restart", "display", "none",999);

        // The unlock icon stays only when liberate is 1, and the restart icon above only when
        // reset is 1.
        if(deviceCommands.liberate!=1)
            setAttribute("unlock", "display", "none",999);

        if(deviceCommands.priority<256)
            setAttribute("lock-on", "display", "none",999);

    }

}
