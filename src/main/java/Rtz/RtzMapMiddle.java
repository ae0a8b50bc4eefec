/*
 * Paints an RTZ32 controller's map symbol by setting attributes and text on named elements of an
 * SVG diagram. statusSubcontroller lays down a default purple border and pink background. The
 * controller's overall status code then either finishes the picture or hands over to the
 * subcontroller's general state. A red border is drawn when alarms are present.
 * paintNoStatusAvailable draws a fixed magenta look, and commands colours the symbol by whether
 * any device commands exist.
 */
package Rtz;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.Calendar;

public class RtzMapMiddle extends DeviceGraphicsRuntime {

    public RtzMapMiddle(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    public RtzMapMiddle(Device device, DeviceCommands deviceCommands, SVGDiagram diagram) {
        super(device, deviceCommands, diagram);
    }

    @Override
    public void status() {
        // Any exception from statusSubcontroller, including a failed cast of the device, is caught
        // here so status returns normally; attributes already set before the failure stay as they
        // were.
        try {
            statusSubcontroller();
        } catch (Exception e) {
        }
    }

    /**
     * Several steps write the same attributes of the same elements, so their order decides the
     * final colours: defaults, then the status code, then the general state, then the alarm
     * border.
     */
    public void statusSubcontroller() {

        var controller = (RTZ32_Controller) getDevice();
        var controllerStatus = controller.getDeviceStatus();
        var controllerInformation = controller.getDeviceInformation();
        var subcontrollerStatus = controllerStatus.rtz32;

        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement icon = getElement("Icon container");

        // The controller number is zero-padded to at least five digits, so 42 shows as 00042 while
        // 123456 stays 123456.
        setText("Text number", String.format("%05d", controllerInformation.number));

        // This default look stays when the status code and the general state match none of the
        // cases below; an alarm can still recolour the border.
        setAttribute(border, "stroke", "#800080", 999);
        setAttribute(border, "display", "inline", 999);
        setAttribute(background, "fill", "#FF80FF", 999);

        // Codes 4, 5, 7 and 8 paint their own colours and return, so the general state and alarm
        // border are skipped for them; code 6 and any unlisted code go on to the general state.
        switch (controllerStatus.status) {
            case 5:
                setAttribute(background, "fill", "#404040", 999);
                setAttribute(border, "stroke", "#808080", 999); //gray
                setAttribute(border, "display", "inline", 999);//active
                return;
            case 6:
                setAttribute(background, "fill", "#0000FF", 999);
                setAttribute(icon, "fill", "#000080", 999);
                setAttribute(border, "stroke", "#000080", 999);
                setAttribute(border, "display", "inline", 999); //active
                // For code 6 the general state below can overwrite these colours, e.g. state 2
                // with control 1 turns the blue background dark green.
                break;
            case 4:
            case 7:
            case 8:
                setAttribute(background, "fill", "#FF00FF", 999); //magenta
                setAttribute(icon, "fill", "#7C007C", 999);
                setAttribute(border, "stroke", "#7C007C", 999);
                setAttribute(border, "display", "inline", 999); //active
                return;
        }

        //GENERAL STATUS//
        switch (subcontrollerStatus.general.state) {
            // State 0 paints everything gray and returns before the alarm check, so no red alarm
            // border shows in this state; states other than 0, 2 and 3 leave earlier colours
            // unchanged.
            case 0:
                setAttribute(background, "fill", "#808080", 999);
                setAttribute(icon, "fill", "#808080", 999);
                setAttribute(border, "stroke", "#808080", 999);
                return;
            case 2:
                // Emergency is checked before control, so an emergency shows orange whatever
                // control holds.
                if (subcontrollerStatus.general.emergency) {
                    setAttribute(background, "fill", "#FF8000", 999); //orange
                    setAttribute(icon, "fill", "#FF8000", 999); //orange
                    setAttribute(border, "stroke", "#7C8000", 999);
                } else if (subcontrollerStatus.general.control == 1) {
                    setAttribute(background, "fill", "#008000", 999); //dark green
                    setAttribute(icon, "fill", "#008000", 999); //dark green
                    setAttribute(border, "stroke", "#007C00", 999);
                } else {
                    setAttribute(background, "fill", "#00FF00", 999); //green
                    setAttribute(icon, "fill", "#007C00", 999); //dark green
                    setAttribute(border, "stroke", "#007C00", 999);
                }
                break;
            case 3: //intermittent yellow
                // The parity of the current epoch second picks the flash phase, so calls in
                // alternate seconds alternate colours: at epoch second 1000 the fill is yellow, at
                // 1001 dark yellow.
                Calendar calendardate = Calendar.getInstance();
                calendardate.set(Calendar.MILLISECOND, 0);
                long seconds = calendardate.getTimeInMillis() / 1000;
                if ((seconds % 2) == 0) {
                    setAttribute(background, "fill", "#FFFF00", 999); //yellow
                    setAttribute(icon, "fill", "#7C7C00", 999); //dark yellow
                    setAttribute(border, "stroke", "#7C7C00", 999);
                } else {
                    setAttribute(background, "fill", "#808000", 999); //dark yellow
                    setAttribute(icon, "fill", "#808000", 999); //dark yellow
                    setAttribute(border, "stroke", "#808000", 999);
                }
                break;
        }
        // A positive alarm severity makes the border visible and red, over whatever colour the
        // general state chose.
        if (controller.getDeviceAlarms().getServerityAlarm() > 0) {
            setAttribute(border, "display", "inline", 999);
            setAttribute(border, "stroke", "#FF0000", 999);
        }
    }

    /**
     * Paints a fixed look that uses no status values; only the controller number is read from the
     * device.
     */
    @Override
    public void paintNoStatusAvailable() {
        var controller = (RTZ32_Controller) getDevice();

        SVGElement thunderbolt = getElement("Thunderbolt");
        SVGElement emergency = getElement("Emergency");
        SVGElement lock = getElement("Lock");
        SVGElement calendar = getElement("Calendar");
        SVGElement run = getElement("Run");
        SVGElement remote = getElement("Remote");
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement ribbon = getElement("Ribbon");
        SVGElement elapsed1 = getElement("Elapsed1");
        SVGElement elapsed2 = getElement("Elapsed2");

        setAttribute(thunderbolt, "fill-opacity", "1.0", 999);
        setAttribute(emergency, "fill-opacity", "1.0", 999);
        setAttribute(lock, "fill-opacity", "1.0", 999);
        setAttribute(calendar, "fill-opacity", "1.0", 999);
        setAttribute(run, "fill-opacity", "1.0", 999);
        setAttribute(remote, "fill-opacity", "1.0", 999);

        setAttribute(thunderbolt, "fill", "#804080", 999);
        setAttribute(emergency, "fill", "#804080", 999);
        setAttribute(lock, "fill", "#804080", 999);
        setAttribute(calendar, "fill", "#804080", 999);
        setAttribute(run, "fill", "#804080", 999);
        setAttribute(remote, "fill", "#804080", 999);

        //Paint controller address
        setText("Text number", String.format("%05d", controller.getDeviceInformation().number));
        // The information, offset, cycle and elapsed texts are emptied so none of them shows a
        // value while no status is available.
        setText("Text information", "");
        setText("Text offset", "");
        setText("Text cycle", "");
        setText("Text elapsed", "");

        setAttribute(elapsed1, "display", "none");
        setAttribute(elapsed2, "display", "none");
        setAttribute(ribbon, "stroke-opacity", 0.5);

        setAttribute(background, "fill", "#FF00FF");
        setAttribute(ribbon, "stroke", "#FF00FF");
        setAttribute(border, "stroke", "#FF00FF");
        setAttribute(border, "display", "inline");
        setAttribute(border, "stroke-width", 6.5);
        setAttribute(border, "stroke-opacity", 1.0);
    }
    
     
    /**
     * Uses green shades when getDeviceCommands is non-empty and blue shades when it is empty,
     * calling getDeviceCommands again for each of the three checks.
     */
    public void commands() {
        String colorNoCommandsBorder = "#00007C";
        String colorNoCommandsBackground = "#7C7CFA";
        String colorCommandsBorder = "#007C00";
        String colorCommandsBackground = "#7CFA7C";
        
        var controller = (RTZ32_Controller) getDevice();
        var controllerInformation = controller.getDeviceInformation();
        
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement icon = getElement("Icon container");
        
        // Any exception in this block is caught, leaving attributes already written in place; a
        // failure in the first setAttribute leaves the number text unchanged.
        try{
            setAttribute(border, "stroke", getDeviceCommands().isEmpty() ? colorNoCommandsBorder : colorCommandsBorder, 999);
            setAttribute(border, "display", "inline", 999);
           
            setAttribute(background, "fill", getDeviceCommands().isEmpty() ? colorNoCommandsBackground : colorCommandsBackground, 999);
            setAttribute(icon, "fill", getDeviceCommands().isEmpty() ? colorNoCommandsBorder : colorCommandsBorder, 999);

            //Paint controller address
            setText("Text number", String.format("%05d", controllerInformation.number));
        }catch(Exception e){}
    }
}
