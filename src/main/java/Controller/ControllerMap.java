/*
 * Paints a controller's state onto an SVG symbol by setting fill, stroke, opacity, display and
 * text on named elements of the diagram held by the DeviceGraphicsRuntime base. status() is the
 * entry point for live data: it reads the controller status and either paints a magenta no-status
 * look through paintNoStatusAvailable() or calls statusSubcontroller() for each listed
 * subcontroller. statusSubcontroller() first resets every icon and text, then applies controller
 * state, icon flags, alarm border, colour mode and plan text in that order, returning early in
 * several branches. commands() instead paints a preview of pending command values taken from
 * getDeviceCommands().
 */
package Controller;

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
 * All state lives in the base class; each method reaches the device and the SVG elements through
 * inherited helpers and addresses elements by the same fixed ids, such as Background, Border and
 * Ribbon.
 */
public class ControllerMap extends DeviceGraphicsRuntime
{
    /**
     * Passes the device and diagram to the base class, which the inherited getDevice(),
     * getElement() and setAttribute() calls then work on.
     */
    public ControllerMap (Device device, SVGDiagram diagram)
    {
        super (device, diagram);
    }
    /**
     * Any exception, whether from the outer lookup or from one subcontroller, is swallowed, so a
     * failed repaint leaves whatever attributes were already set instead of reaching the caller.
     */
    public void status ()
    {
        try
        {
            // The cast assumes the device is an M_Controller; any other type throws
            // ClassCastException, which the outer catch absorbs, and nothing is painted.
            M_Controller controller = (M_Controller) getDevice ();
            M_ControllerStatus controllerStatus = controller.getDeviceStatus ();

            // With no status or no subcontrollers the magenta no-status look is painted.
            if (controllerStatus == null || controllerStatus.lsubcontroller.size() < 1)
            {
                paintNoStatusAvailable ();
                return;
            }

            // Each subcontroller is painted by its number, not its list index, and every call
            // targets the same element names, so a later subcontroller's paint replaces an earlier
            // one's; the inner try lets one failing subcontroller be skipped without stopping the
            // loop.
            for (int i = 0; i < controllerStatus.lsubcontroller.size(); i++)
            try
            {
                 statusSubcontroller (controllerStatus.lsubcontroller.get(i).number);
            }
            catch (Exception ex)
            {
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Paints one subcontroller. The reset block must run first because later sections only set
     * attributes for the values they recognise, and several branches return early, leaving the
     * reset values in place. Controller-wide status is applied before the per-subcontroller flags,
     * so some controller states stop painting before subcontroller data is read.
     */
    public void statusSubcontroller (int subcontroller)
    {
        M_Controller controller = (M_Controller) getDevice ();

        M_ControllerStatus controllerStatus = controller.getDeviceStatus ();
        // controllerInformation supplies the five-digit number shown in Text number; for example
        // 42 becomes 00042.
        M_ControllerInformation controllerInformation = controller.getDeviceInformation ();
        controller.getDeviceAlarms ();
        controller.getDeviceRealtime ();
        controller.getDeviceConfiguration ();

        // Each part stays null when the matching controller field is null; subcontrollerRealtime
        // is null-checked before use further down, and a null subcontrollerConfiguration only
        // makes the getMPlan call throw inside its own try.
        M_ControllerStatusSubcontroller subcontrollerStatus = null;
        M_ControllerRealtimeSubcontroller subcontrollerRealtime = null;
        M_SubcontrollerConfiguration subcontrollerConfiguration = null;

        if (controller.status != null)
        {
            subcontrollerStatus = controller.getDeviceStatus().getStatusSubcontroller (subcontroller);
        }
        if (controller.realtime != null)
        {
            subcontrollerRealtime = controller.getDeviceRealtime().getRealtimeSubcontroller (subcontroller);
        }
        if (controller.configuration != null)
        {
            subcontrollerConfiguration = controller.getDeviceConfiguration().getSubcontroller (subcontroller);
        }

        // Elements are looked up again on every call; apart from the named text elements, these
        // eleven are the only ones this method changes.
        SVGElement thunderbolt = getElement ("Thunderbolt");
        SVGElement emergency = getElement  ("Emergency");
        SVGElement lock = getElement  ("Lock");
        SVGElement calendar = getElement  ("Calendar");
        SVGElement run = getElement  ("Run");
        SVGElement remote = getElement  ("Remote");

        SVGElement background = getElement ("Background");
        SVGElement border = getElement ("Border");
        SVGElement ribbon = getElement ("Ribbon");
        SVGElement elapsed1 = getElement ("Elapsed1");
        SVGElement elapsed2 = getElement ("Elapsed2");

        // Reseting

        setAttribute (thunderbolt, "fill-opacity", "1.0", 999);
        setAttribute (emergency, "fill-opacity", "1.0", 999);
        setAttribute (lock, "fill-opacity", "1.0", 999);
        setAttribute (calendar, "fill-opacity", "1.0", 999);
        setAttribute (run, "fill-opacity", "1.0", 999);
        setAttribute (remote, "fill-opacity", "1.0", 999);

        // Every icon starts fully opaque in muted purple #804080, so an icon whose flag value
        // matches no branch below keeps this neutral look instead of a stale colour from an
        // earlier paint.
        setAttribute (thunderbolt, "fill", "#804080", 999);
        setAttribute (emergency, "fill", "#804080", 999);
        setAttribute (lock, "fill", "#804080", 999);
        setAttribute (calendar, "fill", "#804080", 999);
        setAttribute (run, "fill", "#804080", 999);
        setAttribute (remote, "fill", "#804080", 999);

        // All texts are cleared and both elapsed bars hidden here; they are filled in again only
        // when a plan is found near the end, so a subcontroller without a plan shows just its
        // number.
        setText ("Text number", String.format ("%05d", controllerInformation.number));
        setText  ("Text information", "");
        setText ("Text offset", "");
        setText  ("Text cycle", "");
        setText ("Text elapsed", "");
        setAttribute (elapsed1, "display", "none");
        setAttribute (elapsed2, "display", "none");

        // Default frame: purple border at 75% opacity with pale magenta background and ribbon,
        // which stays visible if no controller status case matches and a later step throws.
        setAttribute(border, "stroke", "#800080");
        setAttribute(border, "display", "inline");
        setAttribute(border, "stroke-width", 6.5);
        setAttribute(border, "stroke-opacity", 0.75);
        setAttribute(ribbon, "stroke-opacity", 0.5);
        setAttribute(ribbon, "stroke", "#FF80FF");
        setAttribute(background, "fill", "#FF80FF");

        // Controller - Subcontroller

        switch (controllerStatus.status)
        {
            // Status values 4, 7 and 8 share one look: everything in full magenta with an opaque
            // border, then an immediate return, so icons keep the reset purple and no
            // subcontroller data is read.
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
            // Status 5 paints a dark grey body and then makes every icon fully transparent before
            // returning, so unlike 4, 7 and 8 the icons vanish.
            case 5:
                setAttribute(background, "fill", "#404040");
                setAttribute(ribbon, "stroke", "#404040");
                setAttribute(border, "stroke", "#808080");
                setAttribute(border, "display", "inline");
                setAttribute(border, "stroke-width", 6.5);
                setAttribute(border, "stroke-opacity", 1.0);

        // Reseting subcontroller icons

                setAttribute (thunderbolt, "fill-opacity", "0.0", 999);
                setAttribute (emergency, "fill-opacity", "0.0", 999);
                setAttribute (lock, "fill-opacity", "0.0", 999);
                setAttribute (calendar, "fill-opacity", "0.0", 999);
                setAttribute (run, "fill-opacity", "0.0", 999);
                setAttribute (remote, "fill-opacity", "0.0", 999);
                return;
            // Status 6 paints a blue body but has no break, so it falls through the empty default
            // into the subcontroller section, where the colour-mode switch may overwrite this
            // background.
            case 6:
                setAttribute(background, "fill", "#0000FF");
                setAttribute(ribbon, "stroke", "#0000FF");
                setAttribute(border, "stroke", "#000080");
                setAttribute(border, "display", "inline");
                setAttribute(border, "stroke-width", 6.5);
                setAttribute(border, "stroke-opacity", 1.0);
            default:
        }


        // Subcontroller

        // ORANGE: Emergency override
        // BLUE: Manual or Thunderbolt override

        // Manual color override

        if (subcontrollerStatus.userControlManual == 1)
        {
            setAttribute (thunderbolt, "fill-opacity", "1.0", 999);
            setAttribute (thunderbolt, "fill", "#0000FF", 999);
        }
        else
        {
            // Inactive icons are drawn faint grey at 15% opacity rather than hidden, so the symbol
            // layout stays the same whichever flags are set.
            setAttribute (thunderbolt, "fill-opacity", "0.15", 999);
            setAttribute (thunderbolt, "fill", "#808080", 999);
        }

        // Local control lock

        if (subcontrollerStatus.localControl == 1)
        {
            // Lock and emergency test 1 and 0 separately; any other value matches neither branch
            // and the icon keeps the reset purple.
            setAttribute (lock, "fill-opacity", "1.0", 999);
            setAttribute (lock, "fill", "#FF0000", 999);
        }
        else if (subcontrollerStatus.localControl == 0)
        {
            setAttribute (lock, "fill-opacity", "0.15", 999);
            setAttribute (lock, "fill", "#808080", 999);
        }

        // Emergency colors override

        if (subcontrollerStatus.emergency == 1)
        {
            setAttribute (emergency, "fill-opacity", "1.0", 999);
            setAttribute (emergency, "fill", "#FF0000", 999);
        }
        else if (subcontrollerStatus.emergency == 0)
        {
            setAttribute (emergency, "fill-opacity", "0.15", 999);
            setAttribute (emergency, "fill", "#808080", 999);
        }

        // Plan selection

        switch (subcontrollerStatus.planSelection)
        {
            // Selection values 0 to 2 light the calendar blue and 3 greys it, while the remote
            // icon below lights on 3, so plan selection alone never lights both; other values
            // leave the reset purple.
            case 0:
            case 1:
            case 2:
                setAttribute (calendar, "fill-opacity", "1.0", 999);
                setAttribute (calendar, "fill", "#0000FF", 999);
                break;
            case 3:
                setAttribute (calendar, "fill-opacity", "0.15", 999);
                setAttribute (calendar, "fill", "#808080", 999);

                break;
        }

        // Remote plan selection or Central mode

        if (subcontrollerStatus.planSelection == 3 || subcontrollerStatus.centralizedMode == 1)
        {
            // The remote icon is blue when selection is 3 or centralized mode is 1, and faint grey
            // in every other case.
            setAttribute (remote, "fill-opacity", "1.0", 999);
            setAttribute (remote, "fill", "#0000FF", 999);
        }
        else
        {
            if (subcontrollerStatus.planSelection == 3 || subcontrollerStatus.centralizedMode == 1)
            {
                setAttribute (remote, "fill-opacity", "1.0", 999);
                setAttribute (remote, "fill", "#0000FF", 999);
            }
            else
            {
                setAttribute (remote, "fill-opacity", "0.15", 999);
                setAttribute (remote, "fill", "#808080", 999);
            }
        }

        // Realtime

        if (controllerStatus.groupsRealtime == 1 || controllerStatus.detectorsRealtime == 1)
        {
            // The run icon uses controller-wide realtime flags, not subcontroller ones: blue if
            // groups or detectors realtime is 1, grey only when both are exactly 0, and otherwise
            // the reset purple stays.
            setAttribute (run, "fill-opacity", "1.0", 999);
            setAttribute (run, "fill", "#0000FF", 999);
        }
        else
        {
            if (controllerStatus.groupsRealtime == 0 && controllerStatus.detectorsRealtime == 0)
            {
                setAttribute (run, "fill-opacity", "0.15", 999);
                setAttribute (run, "fill", "#808080", 999);
            }
        }

        // Serverity of alarms
        double strokeopacity = Math.pow (2.0, controller.getDeviceAlarms().getServerityAlarm()) / 32.0;

        // Opacity doubles per severity level as 2^s/32: severity 3 gives 8/32 = 0.25 and a width
        // of 6.5 + 1.625 = 8.125, severity 5 gives 1.0 and width 13. Severity 0 would give 1/32,
        // but that case takes the grey branch instead.
        if (controller.getDeviceAlarms().getServerityAlarm() > 0)
        {
            setAttribute(border, "display", "inline");
            setAttribute(border, "stroke", "#FF0000");
            setAttribute(border, "stroke-opacity", strokeopacity);
            setAttribute(border, "stroke-width", 6.5 + 6.5 * strokeopacity);
        }
        else
        {
            // Without alarms the border is solid grey, replacing the colour set by the controller
            // status switch above, such as the navy border from status 6.
            setAttribute(border, "stroke", "#808080");
            setAttribute(border, "display", "inline");
            setAttribute(border, "stroke-width", 6.5);
            setAttribute(border, "stroke-opacity", 1.0);
        }

        // Painting subcontroller based on colors mode

        switch (subcontrollerStatus.colorsMode)
        {
            // Colour mode 0 paints grey with OFF and returns before the plan section, so offset,
            // cycle and elapsed stay cleared.
            case 0:
                setAttribute(background, "fill", "#808080");
                setAttribute(ribbon, "stroke", "#808080");
                setAttribute(elapsed2, "fill", "#808080");
                setText  ("Text information", "OFF");
                return;
            case 1:
                // Mode 1 blinks by the parity of the current epoch second: an even second such as
                // 1000 gives bright yellow and an odd one dark olive, so the symbol alternates
                // only if status() is called again across second boundaries. It also returns
                // before plan text.
                Calendar calendardate = Calendar.getInstance();
                calendardate.set(Calendar.MILLISECOND, 0);
                long seconds = calendardate.getTimeInMillis()/ 1000;
                if (seconds % 2 == 0)
                {
                    setAttribute(background, "fill", "#FFFF00");
                    setAttribute(ribbon, "stroke", "#FFFF00");
                    setAttribute(elapsed2, "fill", "#FFFF00");
                }
                else
                {
                    setAttribute(background, "fill", "#808000");
                    setAttribute(ribbon, "stroke", "#808000");
                    setAttribute(elapsed2, "fill", "#808000");
                }
                setText  ("Text information", "Y^");
                return;
            // Mode 2 picks the body colour by priority: emergency orange first, then blue for
            // manual or local control, else green. It ends without a return, so it and any
            // unlisted mode go on to the plan text; an unlisted mode keeps the background set
            // earlier.
            case 2:
                if (subcontrollerStatus.emergency == 1)
                {
                    setAttribute(background, "fill", "#FF8000");
                    setAttribute(ribbon, "stroke", "#FF8000");
                    setAttribute(elapsed2, "fill", "#FF8000");
                }
                else if (subcontrollerStatus.userControlManual == 1)
                {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(ribbon, "stroke", "#0000FF");
                    setAttribute(elapsed2, "fill", "#0000FF");
                }
                else if (subcontrollerStatus.localControl == 1)
                {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(ribbon, "stroke", "#0000FF");
                    setAttribute(elapsed2, "fill", "#0000FF");
                }
                else
                {
                    setAttribute(background, "fill", "#00FF00");
                    setAttribute(ribbon, "stroke", "#00FF00");
                    setAttribute(elapsed2, "fill", "#00FF00");
                }
        }

        // Displaying current plan, preferring the realtime plan number

        M_Plan plan = null;

        // A positive status plan is fetched from the configuration, using the realtime plan number
        // when realtime data exists and otherwise the status plan number. Any exception here, such
        // as from a null configuration part, leaves plan null and skips all plan text.
        if (subcontrollerStatus.plan > 0)
        {
            try
            {
                plan = subcontrollerConfiguration.getMPlan(subcontrollerRealtime != null ? subcontrollerRealtime.plan : subcontrollerStatus.plan);
            }
            catch (Exception ex)
            {
            }
        }
        else
        {
            // A plan number of zero or less falls back to the recordable plan carried in the
            // status itself; the null check below covers both routes.
            plan = subcontrollerStatus.recordablePlan;
        }

        if (plan != null)
        {
            // Information text is built as mode letter, plan number, selection letter and an
            // optional plus: operation mode 1, plan 3, selection 0 and computer selection 2 give
            // S3t+. Unlisted values add nothing for their part, so mode 7 with plan 3 and
            // selection 2 gives 3i.
            String information = "";

            // Operation mode

            switch (subcontrollerStatus.operationMode)
            {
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

            // Plan selection

            switch (subcontrollerStatus.planSelection)
            {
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

            // Plan selection computer

            switch (subcontrollerStatus.planSelectionComputer)
            {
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

            setText  ("Text information", information);

            // An offset of zero or less shows as empty text, not 0.
            if (plan.offset > 0)
            {
                setText ("Text offset", ""+ plan.offset);
            }
            else
            {
                setText ("Text offset", "");
            }

            // plan.cycleTime is also the divisor for the elapsed bar ratio below.
            setText  ("Text cycle", "" + plan.cycleTime);

            // The elapsed bars and text appear only with realtime data, and the try keeps a
            // failure here from affecting the plan text already set.
            if (subcontrollerRealtime != null)
            try
            {
                // Phase 2, cycle 45 and adjust 1 give 2:45+; adjust 2 appends a minus and other
                // values append nothing.
                String text = subcontrollerRealtime.phase + ":" + subcontrollerRealtime.cycle;

                switch (subcontrollerRealtime.adjust)
                {
                    case 1:
                        text += "+";
                        break;
                    case 2:
                        text += "-";
                        break;
                }

                setText  ("Text elapsed", text);

                setAttribute (elapsed1, "display", "inline");
                setAttribute (elapsed2, "display", "inline");

                // Elapsed1 gives the reference width and Elapsed2 is scaled against it; the full
                // scaled width is two less than Elapsed1, so a width of 102 with cycle 45 of
                // cycleTime 90 gives ratio 0.5 and an Elapsed2 width of 50.
                int elapsedWidth = getAttributeInteger (elapsed1, "width");
                elapsedWidth -= 2;

                // The float cast avoids integer division; a cycle beyond the plan cycle is capped
                // at ratio 1.0 so Elapsed2 never exceeds its full width, and a zero cycleTime with
                // a positive cycle gives infinity, which the cap also turns into full width.
                float ratio = subcontrollerRealtime.cycle / ((float) plan.cycleTime);

                setAttribute(elapsed2, "width", elapsedWidth * Math.min (1.0f, ratio));

                // Repaint elapsed

                update (elapsed2);
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Paints the look used when the controller has no status or no subcontrollers: the same reset
     * as statusSubcontroller followed by full magenta background, ribbon and border. It reads only
     * the controller number, so it needs device information but no status.
     */
    public void paintNoStatusAvailable ()
    {
        M_Controller controller = (M_Controller) getDevice ();

        SVGElement thunderbolt = getElement ("Thunderbolt");
        SVGElement emergency = getElement  ("Emergency");
        SVGElement lock = getElement  ("Lock");
        SVGElement calendar = getElement  ("Calendar");
        SVGElement run = getElement  ("Run");
        SVGElement remote = getElement  ("Remote");

        SVGElement background = getElement ("Background");
        SVGElement border = getElement ("Border");
        SVGElement ribbon = getElement ("Ribbon");
        SVGElement elapsed1 = getElement ("Elapsed1");
        SVGElement elapsed2 = getElement ("Elapsed2");

        // Reseting all elements

        setAttribute (thunderbolt, "fill-opacity", "1.0", 999);
        setAttribute (emergency, "fill-opacity", "1.0", 999);
        setAttribute (lock, "fill-opacity", "1.0", 999);
        setAttribute (calendar, "fill-opacity", "1.0", 999);
        setAttribute (run, "fill-opacity", "1.0", 999);
        setAttribute (remote, "fill-opacity", "1.0", 999);

        setAttribute (thunderbolt, "fill", "#804080", 999);
        setAttribute (emergency, "fill", "#804080", 999);
        setAttribute (lock, "fill", "#804080", 999);
        setAttribute (calendar, "fill", "#804080", 999);
        setAttribute (run, "fill", "#804080", 999);
        setAttribute (remote, "fill", "#804080", 999);

        // A null device information makes this line throw before any colour is set; when called
        // from status() that exception is swallowed.
        setText ("Text number", String.format ("%05d", controller.getDeviceInformation ().number));
        setText  ("Text information", "");
        setText ("Text offset", "");
        setText  ("Text cycle", "");
        setText ("Text elapsed", "");
        setAttribute (elapsed1, "display", "none");
        setAttribute (elapsed2, "display", "none");

        // Unlike statusSubcontroller, the border here starts fully opaque magenta, and the icons
        // keep the reset purple.
        setAttribute(ribbon, "stroke-opacity", 0.5);
        setAttribute(background, "fill", "#FF00FF");
        setAttribute(ribbon, "stroke", "#FF00FF");
        setAttribute(border, "stroke", "#FF00FF");
        setAttribute(border, "display", "inline");
        setAttribute(border, "stroke-width", 6.5);
        setAttribute(border, "stroke-opacity", 1.0);
    }

    /**
     * Paints a preview of pending commands rather than status. It hides every icon, the ribbon and
     * the elapsed bars and clears all texts, then shows only the icons whose command values are 0
     * or 1. Any exception falls back to the same blue number-only look used when there are no
     * commands.
     */
    public void commands ()
    {
        SVGElement thunderbolt = getElement ("Thunderbolt");
        SVGElement emergency = getElement  ("Emergency");
        SVGElement lock = getElement  ("Lock");
        SVGElement calendar = getElement  ("Calendar");
        SVGElement run = getElement  ("Run");
        SVGElement remote = getElement  ("Remote");

        SVGElement background = getElement ("Background");
        SVGElement border = getElement ("Border");
        SVGElement ribbon = getElement ("Ribbon");
        SVGElement elapsed1 = getElement ("Elapsed1");
        SVGElement elapsed2 = getElement ("Elapsed2");
        try
        {
            // Reseting

            setAttribute (thunderbolt, "display", "none");
            setAttribute (emergency, "display", "none");
            setAttribute (lock, "display", "none");
            setAttribute (calendar, "display", "none");
            setAttribute (run, "display", "none");
            setAttribute (remote, "display", "none");

            setAttribute (ribbon, "display", "none");

            setAttribute (elapsed1, "display", "none");
            setAttribute (elapsed2, "display", "none");

            setText ("Text number", "");
            setText  ("Text information", "");
            setText ("Text offset", "");
            setText  ("Text cycle", "");
            setText ("Text elapsed", "");

            // If the commands object is not an M_ControllerCommands the cast throws and the catch
            // paints the fallback; a null result passes the cast but fails at isEmpty(), with the
            // same fallback.
            DeviceCommands deviceCommands = getDeviceCommands();
            M_ControllerCommands commands = (M_ControllerCommands) deviceCommands;
            M_ControllerInformation controllerInformation = (M_ControllerInformation) getDevice().getDeviceInformation();

            // Every branch of the colour-mode switch replaces this blue; the chosen value is the
            // palette's darker shade, reused below to fill active icons so they match the border.
            String color = "#0000FF";

            if (!deviceCommands.isEmpty())
            {
                setText ("Text number", String.format ("%05d", controllerInformation.number));

                String textInformation = "";

                // Modes 0, 1 and 2 give grey, yellow and green bodies with darker border and text;
                // any other mode gets the green palette of mode 2.
                switch (commands.colorsMode)
                {
                    case 0:
                        color = "#808080";
                        setAttribute(background, "fill", "#808080");
                        setAttribute(border, "stroke", "#606060");
                        setAttribute(ribbon, "stroke", "#808080");
                        setAttribute  ("Text information", "fill", "#606060");
                        break;
                    case 1:
                        color = "#7C7C00";
                        setAttribute(background, "fill", "#FFFF00");
                        setAttribute(border, "stroke", "#7C7C00");
                        setAttribute(ribbon, "stroke", "#FFFF00");
                        setAttribute  ("Text information", "fill", "#7C7C00");
                        break;
                    case 2:
                        color = "#007C00";
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(border, "stroke", "#007C00");
                        setAttribute(ribbon, "stroke", "#00FF00");
                        setAttribute  ("Text information", "fill", "#007C00");
                        break;
                    default:
                        color = "#007C00";
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(border, "stroke", "#007C00");
                        setAttribute(ribbon, "stroke", "#00FF00");
                        setAttribute  ("Text information", "fill", "#007C00");
                        break;
                }

                // Operation mode

                switch (commands.operationMode)
                {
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

                // Manual color override

                if (commands.userControlPlan == 1)
                {
                    // Each flag follows one pattern: 1 shows the icon in the palette colour, 0
                    // shows it grey, and any other value leaves it hidden. Showing any icon also
                    // shows the ribbon, so the ribbon stays hidden only when no flag is 0 or 1 and
                    // no local plan is set.
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (thunderbolt, "display", "inline");
                    setAttribute (thunderbolt, "fill-opacity", "1.0", 999);
                    setAttribute (thunderbolt, "fill", color, 999);
                }
                else if (commands.userControlPlan == 0)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (thunderbolt, "display", "inline");
                    setAttribute (thunderbolt, "fill-opacity", "1.0", 999);
                    setAttribute (thunderbolt, "fill", "#808080", 999);
                }

                // A local plan shows the calendar only in the palette colour; there is no grey
                // state for zero.
                if (commands.localPlan > 0)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (calendar, "display", "inline");
                    setAttribute (calendar, "fill-opacity", "1.0", 999);
                    setAttribute (calendar, "fill", color, 999);
                }

                if (commands.emergency == 1)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (emergency, "display", "inline");
                    setAttribute (emergency, "fill-opacity", "1.0", 999);
                    setAttribute (emergency, "fill", color, 999);
                }
                else if (commands.emergency == 0)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (emergency, "display", "inline");
                    setAttribute (emergency, "fill-opacity", "1.0", 999);
                    setAttribute (emergency, "fill", "#808080", 999);
                }

                if (commands.realtime == 1)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (run, "display", "inline");
                    setAttribute (run, "fill-opacity", "1.0", 999);
                    setAttribute (run, "fill", color, 999);
                }
                else if (commands.realtime == 0)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (run, "display", "inline");
                    setAttribute (run, "fill-opacity", "1.0", 999);
                    setAttribute (run, "fill", "#808080", 999);
                }

                // Here the lock follows userControlManual and the thunderbolt above follows
                // userControlPlan, whereas in statusSubcontroller the thunderbolt follows
                // userControlManual and the lock follows localControl.
                if (commands.userControlManual == 1)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (lock, "display", "inline");
                    setAttribute (lock, "fill-opacity", "1.0", 999);
                    setAttribute (lock, "fill", color, 999);
                }
                else if (commands.userControlManual == 0)
                {
                    setAttribute (ribbon, "display", "inline");
                    setAttribute (lock, "display", "inline");
                    setAttribute (lock, "fill-opacity", "1.0", 999);
                    setAttribute (lock, "fill", "#808080", 999);
                }

                // Text is appended in order: operation mode 2 with local plan 4 gives AP4, and a
                // recordable plan with structure 1 then makes it AP4P0St1.
                if (commands.localPlan > 0)
                {
                    textInformation += "P"+ commands.localPlan;
                }

                if (commands.recordablePlan != null)
                {
                    textInformation += "P0" + "St" + commands.recordablePlan.structure;
                    // Offset and cycle are shown only for a recordable plan, and unlike the status
                    // view an offset of 0 is printed as 0.
                    setText  ("Text offset", ""+ commands.recordablePlan.offset);
                    setText  ("Text cycle", "" + commands.recordablePlan.getCycleTime());
                }

                setText  ("Text information", textInformation);
            }
            else
            {
                // With no commands the controller number goes into the information text, not Text
                // number, which stays cleared; icons and ribbon stay hidden.
                setText ("Text information", String.format ("%05d", controllerInformation.number));
                setAttribute ("Text information", "fill", "#00007C");
                setAttribute(background, "fill", "#0000FF");
                setAttribute(border, "stroke", "#00007C");
            }
        }
        catch (Exception ex)
        {
            // Mirrors the empty-commands look, reading the number through the inherited device
            // field instead of getDevice().
            setText ("Text information", String.format ("%05d", device.getDeviceInformation ().number));
            setAttribute ("Text information", "fill", "#00007C");
            setAttribute(background, "fill", "#0000FF");
            setAttribute(border, "stroke", "#00007C");
        }
    }
}
