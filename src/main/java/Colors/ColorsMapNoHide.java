/*
 * Draws the state of a colors controller onto an SVG symbol by recolouring, hiding and relabelling
 * named elements of the diagram. status() walks the controller's subcontroller list and calls
 * statusSubcontroller for each number. statusSubcontroller reads the status, realtime,
 * configuration and alarm data and repaints the icons, background, border, ribbon, text fields and
 * elapsed-time bar. commands() draws a separate view from the device's pending commands instead of
 * its live status. Both methods find elements by fixed names such as "Thunderbolt" or "Text
 * information", so the diagram's element names and these strings have to match.
 */
package Colors;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerCommands;
import art.library.model.devices.colors.controller.M.M_ControllerInformation;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;
import art.library.model.devices.colors.controller.M.M_ControllerStatusSubcontroller;
import art.library.model.devices.colors.controller.M.M_SubcontrollerConfiguration;
import art.library.model.devices.colors.controller.M.configuration.M_Plan;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeSubcontroller;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.Calendar;

/**
 * All drawing goes through the inherited getElement, setAttribute, setText, update and getDevice
 * helpers. The class keeps no fields of its own, so each call repaints from the device data and,
 * for blinking, the current time.
 */
public class ColorsMapNoHide extends DeviceGraphicsRuntime {

    /**
     * Passes the device and diagram straight to DeviceGraphicsRuntime and adds no setup of its
     * own.
     */
    public ColorsMapNoHide(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    @Override
    public void status() {
        // The outer catch covers the cast and the status lookup, so a device that is not an
        // M_Controller, or has no status, leaves the drawing untouched.
        try {

            M_Controller controller = (M_Controller) getDevice();
            M_ControllerStatus controllerStatus = controller.getDeviceStatus();
            // Subcontrollers are drawn in list order onto the same elements, and each call resets
            // most of them at its start, so the last subcontroller processed largely decides what
            // is visible; an empty list draws nothing.
            for (int i = 0; i < controllerStatus.lsubcontroller.size(); i++) {
                // The per-item catch lets one failing subcontroller, for example one whose status
                // part is null, be skipped without stopping the rest of the loop.
                try {
                    statusSubcontroller(controllerStatus.lsubcontroller.get(i).number);
                } catch (Exception e) {
                }
            }
        } catch (Exception exception) {
        }

    }

    /**
     * Repaints the symbol for one subcontroller number. It resets every element to neutral
     * defaults, then lets the controller status pick a base scheme and possibly return early. It
     * then sets each icon from the subcontroller flags, the border from alarm severity and the
     * background from colorsMode, and finally writes the plan text and elapsed bar. Exceptions are
     * not caught here except around the plan lookup and the bar, so they reach the caller.
     */
    public void statusSubcontroller(int subcontroller) {
        M_Controller controller = (M_Controller) getDevice();
        M_ControllerStatus controllerStatus = controller.getDeviceStatus();
        M_ControllerInformation controllerInformation = controller.getDeviceInformation();
        // These three calls discard their results; the null checks below read the status, realtime
        // and configuration fields directly.
        controller.getDeviceAlarms();
        controller.getDeviceRealtime();
        controller.getDeviceConfiguration();

        // Each part stays null when the matching controller field is null. subcontrollerStatus
        // must be non-null once the status switch is passed, since its fields are read without a
        // test, while the realtime and configuration uses sit behind a null test or a catch.
        M_ControllerStatusSubcontroller subcontrollerStatus = null;
        M_ControllerRealtimeSubcontroller subcontrollerRealtime = null;
        M_SubcontrollerConfiguration subcontrollerConfiguration = null;

        if (controller.status != null) {

            subcontrollerStatus = controller.getDeviceStatus().getStatusSubcontroller(subcontroller);
        }
        if (controller.realtime != null) {

            subcontrollerRealtime = controller.getDeviceRealtime().getRealtimeSubcontroller(subcontroller);
        }
        if (controller.configuration != null) {

            subcontrollerConfiguration = controller.getDeviceConfiguration().getSubcontroller(subcontroller);
        }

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

        // Every icon starts fully opaque in the default purple #804080; later branches only
        // override it for flag values they recognise, so an unrecognised value leaves this default
        // showing.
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

        // The controller number is zero-padded to five digits, so 42 becomes 00042. The other text
        // fields are cleared here, so a repaint that returns early shows no plan data.
        setText("Text number", String.format("%05d", controllerInformation.number));
        setText("Text information", "");
        setText("Text offset", "");
        setText("Text cycle", "");
        setText("Text elapsed", "");

        // The elapsed bar stays hidden unless the plan and realtime branch at the end gets as far
        // as showing it.
        setAttribute(elapsed1, "display", "none");
        setAttribute(elapsed2, "display", "none");

        // Default look for a status value no case matches: pink background and ribbon with a
        // translucent purple border.
        setAttribute(border, "stroke", "#800080");
        setAttribute(border, "display", "inline");
        setAttribute(border, "stroke-width", 6.5);
        setAttribute(border, "stroke-opacity", 0.75);

        setAttribute(ribbon, "stroke-opacity", 0.5);
        setAttribute(ribbon, "stroke", "#FF80FF");
        setAttribute(background, "fill", "#FF80FF");
        // Status values 4, 7, 8 and 5 return immediately, so none of the icon, alarm, colorsMode
        // or plan logic below runs for them. Value 6 only changes the base colours and falls
        // through to the rest, as does any value not listed.
        switch (controllerStatus.status) {
            case 4:
            case 7:
            case 8:
                setAttribute(background, "fill", "#FF00FF");
                setAttribute(ribbon, "stroke", "#FF00FF");
                setAttribute(border, "stroke", "#FF00FF");
                setAttribute(border, "display", "inline");
                setAttribute(border, "stroke-width", 6.5);
                setAttribute(border, "stroke-opacity", 1.0);
                return;
            // Besides the grey scheme, this case makes all six icons fully transparent, overriding
            // the opaque defaults set above.
            case 5:
                setAttribute(background, "fill", "#404040");
                setAttribute(ribbon, "stroke", "#404040");
                setAttribute(border, "stroke", "#808080");
                setAttribute(border, "display", "inline");
                setAttribute(border, "stroke-width", 6.5);
                setAttribute(border, "stroke-opacity", 1.0);

                setAttribute(thunderbolt, "fill-opacity", "0.0", 999);
                setAttribute(emergency, "fill-opacity", "0.0", 999);
                setAttribute(lock, "fill-opacity", "0.0", 999);
                setAttribute(calendar, "fill-opacity", "0.0", 999);
                setAttribute(run, "fill-opacity", "0.0", 999);
                setAttribute(remote, "fill-opacity", "0.0", 999);
                return;
            case 6:
                setAttribute(background, "fill", "#0000FF");
                setAttribute(ribbon, "stroke", "#0000FF");
                setAttribute(border, "stroke", "#000080");
                setAttribute(border, "display", "inline");
                setAttribute(border, "stroke-width", 6.5);
                setAttribute(border, "stroke-opacity", 1.0);
                break;
        }

        // Manual user control shows a blue thunderbolt; any other value shows it faint grey at
        // 0.15 opacity.
        if (subcontrollerStatus.userControlManual == 1) {
            setAttribute(thunderbolt, "fill-opacity", "1.0", 999);
            setAttribute(thunderbolt, "fill", "#0000FF", 999);
        } else {
            setAttribute(thunderbolt, "fill-opacity", "0.15", 999);
            setAttribute(thunderbolt, "fill", "#808080", 999);
        }

        // Only 1 and 0 are handled, so any other localControl value keeps the purple default; the
        // emergency block below follows the same rule.
        if (subcontrollerStatus.localControl == 1) {
            setAttribute(lock, "fill-opacity", "1.0", 999);
            setAttribute(lock, "fill", "#FF0000", 999);
        } else {
            if (subcontrollerStatus.localControl == 0) {
                setAttribute(lock, "fill-opacity", "0.15", 999);
                setAttribute(lock, "fill", "#808080", 999);
            }
        }

        if (subcontrollerStatus.emergency == 1) {
            setAttribute(emergency, "fill-opacity", "1.0", 999);
            setAttribute(emergency, "fill", "#FF0000", 999);
        } else {
            if (subcontrollerStatus.emergency == 0) {
                setAttribute(emergency, "fill-opacity", "0.15", 999);
                setAttribute(emergency, "fill", "#808080", 999);
            }
        }

        // Plan selection 0 to 2 lights the calendar in blue and 3 dims it; any other value keeps
        // the default.
        switch (subcontrollerStatus.planSelection) {
            case 0:
            case 1:
            case 2:
                setAttribute(calendar, "fill-opacity", "1.0", 999);
                setAttribute(calendar, "fill", "#0000FF", 999);
                break;
            case 3:
                setAttribute(calendar, "fill-opacity", "0.15", 999);
                setAttribute(calendar, "fill", "#808080", 999);
                break;
        }

        // The else-if condition is the exact negation of the if, so the remote icon is always set
        // to one state or the other here.
        if (subcontrollerStatus.planSelection == 3 || subcontrollerStatus.centralizedMode == 1) {
            setAttribute(remote, "fill-opacity", "1.0", 999);
            setAttribute(remote, "fill", "#0000FF", 999);
        } else if (subcontrollerStatus.planSelection != 3 && subcontrollerStatus.centralizedMode != 1) {
            setAttribute(remote, "fill-opacity", "0.15", 999);
            setAttribute(remote, "fill", "#808080", 999);
        }

        // Run lights blue if either realtime flag is 1 and dims only when both are 0; a mix such
        // as 2 and 0 keeps the purple default.
        if (controllerStatus.groupsRealtime == 1 || controllerStatus.detectorsRealtime == 1) {
            setAttribute(run, "fill-opacity", "1.0", 999);
            setAttribute(run, "fill", "#0000FF", 999);
        } else if (controllerStatus.groupsRealtime == 0 && controllerStatus.detectorsRealtime == 0) {
            setAttribute(run, "fill-opacity", "0.15", 999);
            setAttribute(run, "fill", "#808080", 999);
        }

        // Border opacity grows with alarm severity
        double strokeopacity = Math.pow(2.0, controller.getDeviceAlarms().getServerityAlarm()) / 32.0;
        // Opacity is 2 raised to the severity, divided by 32. Severity 3 gives 8/32 = 0.25 and a
        // width of 6.5 + 1.625 = 8.125, and severity 5 gives full opacity and width 13. Either
        // branch replaces the border set by status case 6.
        if (controller.getDeviceAlarms().getServerityAlarm() > 0) {
            setAttribute(border, "display", "inline");
            setAttribute(border, "stroke", "#FF0000");
            setAttribute(border, "stroke-opacity", strokeopacity);
            setAttribute(border, "stroke-width", 6.5 + 6.5 * strokeopacity);
        } else {
            setAttribute(border, "stroke", "#808080");
            setAttribute(border, "display", "inline");
            setAttribute(border, "stroke-width", 6.5);
            setAttribute(border, "stroke-opacity", 1.0);
        }

        // colorsMode 0 and 1 return here, so the plan text and elapsed bar keep the cleared values
        // set at the start; only 2 and unlisted values go on to the plan section.
        switch (subcontrollerStatus.colorsMode) {
            case 0:
                setAttribute(background, "fill", "#808080");
                setAttribute(ribbon, "stroke", "#808080");
                setAttribute(elapsed2, "fill", "#808080");
                setText("Text information", "OFF");
                return;
            case 1:
                // Blinking yellow: alternate shade every second
                Calendar now = Calendar.getInstance();
                // Only the whole-second count matters: its parity is tested, so repaints made a
                // second apart alternate between bright and dark yellow.
                now.set(Calendar.MILLISECOND, 0);
                long seconds = now.getTimeInMillis() / 1000;
                if (seconds % 2 == 0) {
                    setAttribute(background, "fill", "#FFFF00");
                    setAttribute(ribbon, "stroke", "#FFFF00");
                    setAttribute(elapsed2, "fill", "#FFFF00");
                } else {
                    setAttribute(background, "fill", "#808000");
                    setAttribute(ribbon, "stroke", "#808000");
                    setAttribute(elapsed2, "fill", "#808000");
                }
                setText("Text information", "Y^");
                return;
            case 2:
                // Colour priority is emergency in orange, then manual or local control, both in
                // blue, then green for all other cases.
                if (subcontrollerStatus.emergency == 1) {
                    setAttribute(background, "fill", "#FF8000");
                    setAttribute(ribbon, "stroke", "#FF8000");
                    setAttribute(elapsed2, "fill", "#FF8000");
                } else if (subcontrollerStatus.userControlManual == 1) {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(ribbon, "stroke", "#0000FF");
                    setAttribute(elapsed2, "fill", "#0000FF");
                } else if (subcontrollerStatus.localControl == 1) {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(ribbon, "stroke", "#0000FF");
                    setAttribute(elapsed2, "fill", "#0000FF");
                } else {
                    setAttribute(background, "fill", "#00FF00");
                    setAttribute(ribbon, "stroke", "#00FF00");
                    setAttribute(elapsed2, "fill", "#00FF00");
                }
                break;
        }

        // A positive status plan number means the plan is looked up in the configuration by the
        // realtime plan number. Any failure there, such as a null configuration or realtime part,
        // leaves plan null and skips the text and bar.
        M_Plan plan = null;

        if (subcontrollerStatus.plan > 0) {
            try {
                plan = subcontrollerConfiguration.getMPlan(subcontrollerRealtime.plan);
            } catch (Exception e) {
            }
        } else {
            // With no positive plan number, the recordable plan held in the status is used
            // instead, and it may itself be null.
            plan = subcontrollerStatus.recordablePlan;
        }

        if (plan != null) {
            // The information text is mode letter, plan number, selection letter and an optional
            // plus. For example, operationMode 2, plan 7, planSelection 0 and
            // planSelectionComputer 3 give A7t+; unlisted codes add nothing.
            String information = "";
            switch (subcontrollerStatus.operationMode) {
                case 0:
                    information = "F";
                    break;
                case 1:
                    information = "S";
                    break;
                case 2:
                    information = "A";
                    break;
            }

            information += plan.number;

            switch (subcontrollerStatus.planSelection) {
                case 0:
                    information += "t";
                    break;
                case 1:
                    information += "e";
                    break;
                case 2:
                    information += "i";
                    break;
                case 3:
                    information += "c";
                    break;
            }
            switch (subcontrollerStatus.planSelectionComputer) {
                case 1:
                    information += "";
                    break;
                case 2:
                    information += "+";
                    break;
                case 3:
                    information += "+";
                    break;
                case 4:
                    information += "+";
                    break;
            }
            setText("Text information", information);
            // Offset is shown only when positive; zero or a negative value leaves the field empty.
            if (plan.offset > 0) {
                setText("Text offset", "" + plan.offset);
            } else {
                setText("Text offset", "");
            }
            setText("Text cycle", "" + plan.cycleTime);
            // Realtime data drives the elapsed text and bar; without it the cycle text is still
            // shown but the bar stays hidden.
            if (subcontrollerRealtime != null) {
                // The catch swallows any failure while building the text, reading the Elapsed1
                // width or updating the bar; whatever was already set before the failure stays.
                try {
                    // Elapsed text is phase, colon, cycle and an adjust sign, so phase 3, cycle 45
                    // and adjust 1 show 3:45+.
                    String text = subcontrollerRealtime.phase + ":" + subcontrollerRealtime.cycle;
                    switch (subcontrollerRealtime.adjust) {
                        case 1:
                            text += "+";
                            break;
                        case 2:
                            text += "-";
                            break;
                    }
                    setText("Text elapsed", text);
                    setAttribute(elapsed1, "display", "inline");
                    setAttribute(elapsed2, "display", "inline");
                    // Bar width is the Elapsed1 width minus 2, scaled by cycle over cycle time
                    // with the ratio capped at 1. With Elapsed1 102 wide, cycle 45 and cycle time
                    // 90, the ratio is 0.5 and Elapsed2 becomes 50 wide; a cycle past the cycle
                    // time gives the full 100.
                    int elapsedWidth = getAttributeInteger(elapsed1, "width") - 2;
                    float ratio = (float) subcontrollerRealtime.cycle / plan.cycleTime;
                    setAttribute(elapsed2, "width", elapsedWidth * Math.min(1, ratio));
                    update(elapsed2);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Draws the pending commands instead of live status. Every optional element is hidden and all
     * texts are cleared first, and each icon then reappears only for a command value it
     * recognises. The ribbon becomes visible whenever any icon is shown. If the commands are
     * empty, or anything throws, a plain blue symbol with the controller number is drawn instead.
     */
    @Override
    public void commands() {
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
        // The hiding happens inside the try, so the fallback in the catch only has to recolour the
        // background, the border and the information text.
        try {
            setAttribute(thunderbolt, "display", "none");
            setAttribute(emergency, "display", "none");
            setAttribute(lock, "display", "none");
            setAttribute(calendar, "display", "none");
            setAttribute(run, "display", "none");
            setAttribute(remote, "display", "none");
            setAttribute(ribbon, "display", "none");
            setAttribute(elapsed1, "display", "none");
            setAttribute(elapsed2, "display", "none");
            setText("Text number", "");
            setText("Text information", "");
            setText("Text offset", "");
            setText("Text cycle", "");
            setText("Text elapsed", "");
            DeviceCommands deviceCommands = getDeviceCommands();
            M_ControllerCommands commands = (M_ControllerCommands) deviceCommands;
            M_ControllerInformation controllerInformation = (M_ControllerInformation) getDevice().getDeviceInformation();

            // Active icons are filled with the darker shade chosen by colorsMode below; inactive
            // ones use grey #808080.
            String color = "#0000FF";
            if (!deviceCommands.isEmpty()) {
                setText("Text number", String.format("%05d", controllerInformation.number));
                String textInformation = "";
                // Unlisted colorsMode values are drawn the same as 2, in green.
                switch (commands.colorsMode) {
                    case 0:
                        color = "#808080";
                        setAttribute(background, "fill", "#808080");
                        setAttribute(border, "stroke", "#606060");
                        setAttribute(ribbon, "stroke", "#808080");
                        setAttribute("Text information", "fill", "#606060");
                        break;
                    case 1:
                        color = "#7C7C00";
                        setAttribute(background, "fill", "#FFFF00");
                        setAttribute(border, "stroke", "#7C7C00");
                        setAttribute(ribbon, "stroke", "#FFFF00");
                        setAttribute("Text information", "fill", "#7C7C00");
                        break;
                    case 2:
                        color = "#007C00";
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(border, "stroke", "#007C00");
                        setAttribute(ribbon, "stroke", "#00FF00");
                        setAttribute("Text information", "fill", "#007C00");
                        break;
                    default:
                        color = "#007C00";
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(border, "stroke", "#007C00");
                        setAttribute(ribbon, "stroke", "#00FF00");
                        setAttribute("Text information", "fill", "#007C00");
                        break;
                }

                switch (commands.operationMode) {
                    case 0:
                        textInformation += "F";
                        break;
                    case 1:
                        textInformation += "S";
                        break;
                    case 2:
                        textInformation += "A";
                        break;
                }
                // Each flag shows its icon for 0 in grey or for 1 in the mode colour. Any other
                // value leaves that icon hidden, and the ribbon stays hidden unless another icon
                // showed it. Unlike status, inactive icons here are drawn at full opacity.
                if (commands.userControlPlan == 1) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(thunderbolt, "display", "inline");
                    setAttribute(thunderbolt, "fill-opacity", "1.0", 999);
                    setAttribute(thunderbolt, "fill", color, 999);
                } else if (commands.userControlPlan == 0) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(thunderbolt, "display", "inline");
                    setAttribute(thunderbolt, "fill-opacity", "1.0", 999);
                    setAttribute(thunderbolt, "fill", "#808080", 999);
                }
                // The calendar has no grey state: it appears only for a positive local plan.
                if (commands.localPlan > 0) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(calendar, "display", "inline");
                    setAttribute(calendar, "fill-opacity", "1.0", 999);
                    setAttribute(calendar, "fill", color, 999);
                }
                if (commands.emergency == 1) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(emergency, "display", "inline");
                    setAttribute(emergency, "fill-opacity", "1.0", 999);
                    setAttribute(emergency, "fill", color, 999);
                } else if (commands.emergency == 0) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(emergency, "display", "inline");
                    setAttribute(emergency, "fill-opacity", "1.0", 999);
                    setAttribute(emergency, "fill", "#808080", 999);
                }
                if (commands.realtime == 1) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(run, "display", "inline");
                    setAttribute(run, "fill-opacity", "1.0", 999);
                    setAttribute(run, "fill", color, 999);
                } else if (commands.realtime == 0) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(run, "display", "inline");
                    setAttribute(run, "fill-opacity", "1.0", 999);
                    setAttribute(run, "fill", "#808080", 999);
                }
                if (commands.userControlManual == 1) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(lock, "display", "inline");
                    setAttribute(lock, "fill-opacity", "1.0", 999);
                    setAttribute(lock, "fill", color, 999);
                } else if (commands.userControlManual == 0) {
                    setAttribute(ribbon, "display", "inline");
                    setAttribute(lock, "display", "inline");
                    setAttribute(lock, "fill-opacity", "1.0", 999);
                    setAttribute(lock, "fill", "#808080", 999);
                }
                // For example, operationMode 1 and localPlan 4 give SP4. A recordable plan with
                // structure 2 then appends P0St2, giving SP4P0St2, and also fills the offset and
                // cycle fields.
                if (commands.localPlan > 0) {
                    textInformation += "P" + commands.localPlan;
                }
                if (commands.recordablePlan != null) {
                    textInformation += "P0St" + commands.recordablePlan.structure;
                    setText("Text offset", "" + commands.recordablePlan.offset);
                    setText("Text cycle", "" + commands.recordablePlan.getCycleTime());
                }
                setText("Text information", textInformation);
            } else {
                // With no commands, the number goes into the information field rather than the
                // number field, which stays cleared.
                setText("Text information", String.format("%05d", controllerInformation.number));
                setAttribute("Text information", "fill", "#00007C");
                setAttribute(background, "fill", "#0000FF");
                setAttribute(border, "stroke", "#00007C");
            }
        } catch (Exception e) {
            // The fallback reads the inherited device field rather than the objects cast in the
            // try, so it does not depend on those casts having succeeded.
            setText("Text information", String.format("%05d", device.getDeviceInformation().number));
            setAttribute("Text information", "fill", "#00007C");
            setAttribute(background, "fill", "#0000FF");
            setAttribute(border, "stroke", "#00007C");
        }
    }
}
