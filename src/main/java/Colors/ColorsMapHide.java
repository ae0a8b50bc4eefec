/*
 * Paints one controller's SVG symbol (background, border, alarm outline, icon and a zero-padded
 * number) from the controller's live status or from its pending commands. status() sets green
 * defaults, repaints per subcontroller through statusSubcontroller(), then shows or hides every
 * element from the device state. statusSubcontroller() layers colors in a fixed order: magenta
 * defaults, the alarm outline, colors for the subcontroller's mode, then controller state 7 or 5
 * overrides. commands() applies the same palette to the command's mode, or blue when there are no
 * commands or reading them fails.
 */
package Colors;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.DeviceStatus;
import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerCommands;
import art.library.model.devices.colors.controller.M.M_ControllerInformation;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;
import art.library.model.devices.colors.controller.M.M_ControllerStatusSubcontroller;
import art.library.model.devices.colors.controller.M.M_SubcontrollerConfiguration;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeSubcontroller;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

/**
 * Graphics runtime bound to one device and one SVG diagram; every method repaints the same named
 * elements, so whichever runs last decides what is shown.
 */
public class ColorsMapHide extends DeviceGraphicsRuntime {

    public ColorsMapHide(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    /**
     * Any exception is swallowed by the empty catch, so attributes already set before the failure
     * stay on screen and the display step may never run.
     */
    @Override
    public void status() {

        try {
            M_Controller controller = (M_Controller) this.getDevice();

            M_ControllerInformation controllerInformation = controller.getDeviceInformation();
            DeviceStatus status = controller.getDeviceStatus();

            SVGElement background = getElement("Background");
            SVGElement border = getElement("Border");
            SVGElement alarm = getElement("Alarm");
            SVGElement icon = getElement("Icon");
            SVGElement text = getElement("Text number");

            // The number is left-padded with zeros to five digits, e.g. 42 becomes "00042"; larger
            // numbers keep all their digits.
            setText("Text number", String.format("%05d", controllerInformation.number));

            setAttribute(background, "fill", "#00FF00");
            setAttribute(border, "stroke", "#008000");

            setAttribute(alarm, "display", "none");

            setAttribute(icon, "fill", "#008000", 999);

            M_ControllerStatus controllerStatus = controller.getDeviceStatus();

            // Each call repaints the same shared elements, so with several subcontrollers the last
            // one in the list decides the colors; an empty list leaves the green defaults set
            // above.
            for (int i = 0; i < controllerStatus.lsubcontroller.size(); i++) {

                statusSubcontroller(controllerStatus.lsubcontroller.get(i).number);

            }

            // Only these device states keep the graphics visible
            String display = "none";

            // Runs after the subcontroller loop, so visibility is applied on top of whatever
            // colors were chosen; any state other than 0, 3 or 7, e.g. 5, hides all five elements.
            switch (status.status) {
                case 0:
                    display = "inline";
                    break;
                case 3:
                    display = "inline";
                    break;
                case 7:
                    display = "inline";
                    break;
            }
            setAttribute(background, "display", display, 999);
            setAttribute(alarm, "display", display, 999);
            setAttribute(icon, "display", display, 999);
            setAttribute(border, "display", display, 999);
            setAttribute(text, "display", display, 999);

        } catch (Exception e) {
        }
    }

    /**
     * Repaints the symbol for the given subcontroller number; called from status() once per entry
     * in the status list, and each call fully overwrites the previous one's colors.
     */
    public void statusSubcontroller(int subcontroller) {

        M_Controller controller = (M_Controller) this.getDevice();
        M_ControllerInformation controllerInformation = controller.getDeviceInformation();
        M_ControllerStatus controllerStatus = controller.getDeviceStatus();

        M_ControllerStatusSubcontroller subcontrollerStatus = null;
        M_ControllerRealtimeSubcontroller subcontrollerRealtime = null;
        M_SubcontrollerConfiguration subcontrollerConfiguration = null;

        // When controller.status is null, subcontrollerStatus stays null and the mode switch below
        // throws a NullPointerException, which the catch in status() absorbs when called from
        // there.
        if (controller.status != null) {
            subcontrollerStatus = controller.getDeviceStatus().getStatusSubcontroller(subcontroller);
        }
        if (controller.realtime != null) {
            subcontrollerRealtime = controller.getDeviceRealtime().getRealtimeSubcontroller(subcontroller);
        }
        if (controller.configuration != null) {
            subcontrollerConfiguration = controller.getDeviceConfiguration().getSubcontroller(subcontroller);
        }

        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement alarm = getElement("Alarm");
        SVGElement icon = getElement("Icon");

        setText("Text number", String.format("%05d", controllerInformation.number));

        setAttribute(background, "fill", "#FF00FF");
        setAttribute(border, "stroke", "#800080");

        setAttribute(alarm, "display", "none");

        setAttribute(icon, "fill", "#800080", 999);

        // Alarm outline opacity grows with the alarm severity
        double strokeopacity = Math.pow(2, controller.getDeviceAlarms().getServerityAlarm()) / 32;
        // Opacity doubles per severity level: severity 3 gives 8/32 = 0.25 and severity 5 gives
        // 32/32 = 1.0; at severity 0 the outline stays hidden and the value is not used.
        if (controller.getDeviceAlarms().getServerityAlarm() > 0) {
            setAttribute(alarm, "stroke", "#FF0000");
            setAttribute(alarm, "stroke-opacity", strokeopacity);
            setAttribute(alarm, "display", "inline");
        }

        // The connection state below overrides the mode colors
        switch (subcontrollerStatus.colorsMode) {
            case 0: {

                setAttribute(background, "fill", "#808080");
                setAttribute(icon, "fill", "#404040");
                setAttribute(border, "stroke", "#404040");

                break;
            }
            case 1: {

                setAttribute(background, "fill", "#FFFF00");
                setAttribute(icon, "fill", "#808000");
                setAttribute(border, "stroke", "#808000");

                break;
            }
            case 2: {

                // Flags are checked in priority order: emergency wins with orange even if manual
                // or local control is also set; manual and local control share the same blue; only
                // with none of them set is mode 2 green.
                if (subcontrollerStatus.emergency == 1) {

                    setAttribute(background, "fill", "#FF8000");
                    setAttribute(icon, "fill", "#804000");
                    setAttribute(border, "stroke", "#804000");

                } else if (subcontrollerStatus.userControlManual == 1) {

                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(icon, "fill", "#000080");
                    setAttribute(border, "stroke", "#000080");

                } else if (subcontrollerStatus.localControl == 1) {

                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(icon, "fill", "#000080");
                    setAttribute(border, "stroke", "#000080");

                } else {

                    setAttribute(background, "fill", "#00FF00");
                    setAttribute(icon, "fill", "#008000");
                    setAttribute(border, "stroke", "#008000");

                }

                // Any mode other than 0, 1 or 2 keeps the magenta defaults set above.
                break;
            }
        }

        // Controller state 7 or 5 overrides the mode colors set above and hides the alarm
        // outline, even when severity is above zero.
        if (controller.getStatus() == 7) {

            setAttribute(background, "fill", "#FF00FF");
            setAttribute(icon, "fill", "#7C007C");
            setAttribute(border, "stroke", "#7C007C");
            setAttribute(alarm, "display", "none");

        } else if (controller.getStatus() == 5) {

            setAttribute(background, "fill", "#404040");
            setAttribute(icon, "fill", "#404040");
            setAttribute(border, "stroke", "#808080");
            setAttribute(alarm, "display", "none");

        }


    }

    /**
     * Colors the symbol from the pending command instead of live status, starting from the same
     * magenta defaults and number text as statusSubcontroller().
     */
    public void commands() {
        M_Controller controller;

        // Elements are looked up before the try so the catch block can still repaint them when
        // anything inside fails.
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement alarm = getElement("Alarm");
        SVGElement icon = getElement("Icon");

        try {
            controller = (M_Controller) this.getDevice();
            M_ControllerInformation controllerInformation = controller.getDeviceInformation();
            // Both this cast and deviceCommands below read getDeviceCommands(); if the commands
            // are not M_ControllerCommands, the ClassCastException jumps to the catch and the
            // symbol is painted blue.
            M_ControllerCommands controllerCommands = (M_ControllerCommands) this.getDeviceCommands();

            setAttribute(background, "fill", "#FF00FF");
            setAttribute(border, "stroke", "#800080");

            setAttribute(alarm, "display", "none");

            setAttribute(icon, "fill", "#800080", 999);

            setText("Text number", String.format("%05d", controllerInformation.number));

            // Blue when there are no commands on the device
            DeviceCommands deviceCommands = this.getDeviceCommands();
            if (deviceCommands.isEmpty() != true) {
                // Unlike statusSubcontroller(), mode 2 ignores emergency and manual flags, and
                // every mode other than 0 or 1, including unknown values, falls through to green.
                switch (controllerCommands.colorsMode) {
                    case 0: {

                        setAttribute(background, "fill", "#808080");
                        setAttribute(icon, "fill", "#404040");
                        setAttribute(border, "stroke", "#404040");

                        break;
                    }
                    case 1: {

                        setAttribute(background, "fill", "#FFFF00");
                        setAttribute(icon, "fill", "#808000");
                        setAttribute(border, "stroke", "#808000");

                        break;
                    }
                    case 2: {

                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(icon, "fill", "#008000");
                        setAttribute(border, "stroke", "#008000");

                        break;
                    }
                    default: {

                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(icon, "fill", "#008000");
                        setAttribute(border, "stroke", "#008000");

                    }
                }
            } else {

                setAttribute(background, "fill", "#0000FF");
                setAttribute(icon, "fill", "#000080");
                setAttribute(border, "stroke", "#000080");

            }

        } catch (Exception e) {
            // Fallback repaint in the no-commands blue, rebuilding the number text from the uncast
            // device so it does not depend on the cast that may have failed.
            setAttribute(background, "fill", "#0000FF");
            setAttribute(border, "stroke", "#000080");
            setAttribute(alarm, "display", "none");

            setAttribute(icon, "fill", "#000080", 999);

            setText("Text number", String.format("%05d", this.getDevice().getDeviceInformation().number));
        }

    }

}
