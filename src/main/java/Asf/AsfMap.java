/*
 * Draws an ASF sign as a map symbol from the device's live status. Each status call hides every
 * state symbol, picks a background and border colour from the alarm values and then the
 * communication status, shows the symbol for the current state, and fills every symbol with the
 * chosen colour. The timer flips flashOn and calls status again, so flashing states blink.
 * commands instead draws a plain preview whose border colour shows whether the commands object is
 * empty.
 */
package Asf;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.asf.AsfStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class AsfMap extends DeviceGraphicsRuntime {

    public AsfMap(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }


    /**
     * Toggled on every timer call. States 5 and 6 show their arrow only while it is true.
     */
    private boolean flashOn = false;

    @Override
    public void timer() {

        flashOn = !flashOn;

        status();

    }

    @Override
    public void status() {

        Device device = getDevice();
        AsfStatus status  = (AsfStatus) device.getDeviceStatus();
        device.getDeviceAlarms();

        String stateColor = "#000000";
        String statusColor = "#000000";

        // Reset all
        setAttribute("arrow-down", "display", "none",999);
        setAttribute("arrow-left", "display", "none",999);
        setAttribute("arrow-right", "display", "none",999);
        setAttribute("cross", "display", "none",999);
        setAttribute("s52-left", "display", "none",999);
        setAttribute("bus", "display", "none",999);

        long alarm_warning_value = device.getAlarm("alarm_warning_value");
        long alarm_alarm_value = device.getAlarm("alarm_alarm_value");

        // An alarm value wins over a warning value. With alarm 0 and warning 2, the symbol gets a
        // light yellow background and a yellow border; with both at 0, it is green.
        if(alarm_alarm_value>0){
            stateColor = "#FF0000";
            statusColor = "#7C0000";
        } else if(alarm_warning_value>0){
            stateColor = "#FFFF7C";
            statusColor = "#FFFF00";
        } else {
            stateColor = "#00FF00";
            statusColor = "#007C00";
        }

        // Change color depending on the status communications
        switch (status.status) {
            case 3:
                stateColor = "#FF0000";
                statusColor = "#7C0000";
                break;
            case 5:
                stateColor = "#0000FF";
                statusColor = "#00007C";
                break;
            case 6:
                stateColor = "#7C7C7C";
                statusColor = "#3E3E3E";
                break;
            case 7:
                stateColor = "#FF00FF";
                statusColor = "#7C007C";
                setAttribute("alarm", "display", "none",999);
                setAttribute("arrow-down", "fill", statusColor ,999);
                break;
            case 8:
                setAttribute("alarm", "display", "none",999);
                setAttribute("arrow-down", "fill", statusColor ,999);
                break;
            default:
                break;
        }

        // For statuses 7 and 8, no state symbol is drawn, so the sign shows only its coloured
        // background.
        if(status.status!=7 &&
                status.status!=8) {
            switch (status.state) {
                case 1:
                    setAttribute("arrow-down", "display", "inline",999);
                    break;
                case 2:
                    setAttribute("cross", "display", "inline",999);
                    break;
                case 3:
                    setAttribute("arrow-right", "display", "inline",999);
                    break;
                case 4:
                    setAttribute("arrow-left", "display", "inline",999);
                    break;
                case 5:
                    setAttribute("arrow-right", "display", flashOn? "inline" : "none",999);
                    break;
                case 6:
                    setAttribute("arrow-left", "display", flashOn? "inline" : "none",999);
                    break;
                case 7:
                    setAttribute("bus", "display", "inline",999);
                    break;
                case 8:
                    setAttribute("s52-left", "display", "inline",999);
                    break;
                default:
                    break;
            }
        }

        setAttribute("background", "fill", stateColor ,999);
        setAttribute("border", "stroke", statusColor ,999);

        // Update color
        setAttribute("arrow-down", "fill", statusColor ,999);
        setAttribute("arrow-left", "fill", statusColor ,999);
        setAttribute("arrow-right", "fill", statusColor ,999);
        setAttribute("cross", "fill", statusColor ,999);
        setAttribute("s52-left", "fill", statusColor ,999);
        setAttribute("bus", "fill", statusColor ,999);
        setAttribute("Icon", "fill", statusColor ,999);

        setAttribute("alarm", "stroke", stateColor ,999);

        // Pads the device number with zeros to four digits: 42 becomes "0042".
        setText("Information text", String.format("%1$04d", device.getDeviceInformation().number));

        // Alarm config
        SVGElement ele = getElement("alarm");
        // The ring's stroke width is the device severity, so a severity of 0 gives a zero-width
        // stroke and no visible ring.
        setAttribute(ele, "stroke-width", device.getServerityAlarm(), 999);

    }

    @Override
    public void commands(){
        DeviceCommands deviceCommands = getDeviceCommands();

        String statusColor = "#0000FF";
        String stateColor = "#00007C";

        // With no pending commands, the border is dark blue; otherwise it is dark green.
        if(!deviceCommands.isEmpty()) {
            statusColor = "#00FF00";
            stateColor= "#007C00";
        }

        setText("Information text", String.valueOf(device.getDeviceInformation().number));
        setAttribute("text", "display", "none",999);

        SVGElement ele = getElement("alarm");
        // In the commands preview, the alarm ring always gets a zero stroke width.
        setAttribute(ele, "stroke-width", 0d, 999);

        setAttribute("Border", "stroke", stateColor);
    }



}
