/*
 * Redraws a albevel's detailed status view from its status, realtime and alarm objects on each
 * timer tick. status() hides every position, arrow and lock element and greys the three loops. It
 * then shows only what the current values call for: one alarm marker for the severity, a lock or
 * lock-disabled icon, an albevel body chosen by position, and a yellow fill for each active loop.
 * The private helpers apply one attribute to any number of elements, which keeps the
 * reset-then-show order short.
 */
package Albevel;

import art.client.models.Shared;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.bollard.BollardAlarms;
import art.library.model.devices.bollard.BollardRealtime;
import art.library.model.devices.bollard.BollardStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.stream.Stream;

/**
 * Detailed status view: it shows the alarm severity, the albevel position, the lock state and the
 * three detector loops.
 */
public class AlbevelStatusAspect extends DeviceGraphicsRuntime {
    public AlbevelStatusAspect(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    private boolean flashOn = false;

    public void timer() {
        flashOn = !flashOn;

        status();
    }

    public void status() {

        // Any exception, for example a failed cast or a null alarms object, is caught and dropped.
        // The redraw then stops at that point and the elements keep whatever had already been set.
        try {
            Device device = getDevice();
            BollardStatus status = (BollardStatus) device.getDeviceStatus();
            BollardRealtime realtime = (BollardRealtime) device.getDeviceRealtime();
            BollardAlarms alarms = (BollardAlarms) device.getDeviceAlarms();

            // Exactly one of alarm-0 to alarm-5 is shown when the severity is between 0 and 5.
            // With severity 3 only alarm-3 is inline, and a severity outside that range hides all
            // six.
            for (int i = 0; i <= 5; i++) {
                setAttribute("alarm-" + i, "display", alarms.getServerityAlarm() == i ? "inline" : "none", 999);
            }

            SVGElement albevel_down = getElement("albevel-down");
            SVGElement albevel_up = getElement("albevel-up");
            SVGElement albevel_moving = getElement("albevel-moving");
            SVGElement arrow_up = getElement("moving_up");
            SVGElement arrow_down = getElement("moving_down");
            SVGElement arrow_moving = getElement("moving");
            SVGElement loop_input = getElement("loop_input");
            SVGElement loop_ouput = getElement("loop_output");
            SVGElement loop_control = getElement("loop_control");
            SVGElement loop_input_text = getElement("loop_input_text");
            SVGElement loop_output_text = getElement("loop_output_text");
            SVGElement loop_control_text = getElement("loop_control_text");
            SVGElement lock = getElement("lock");
            SVGElement lock_disabled = getElement("lock_disabled");

            setText(loop_control_text, Shared.getMessage("Loop control point"));
            setText(loop_input_text, Shared.getMessage("Loop input"));
            setText(loop_output_text, Shared.getMessage("Loop output"));

            // Reset before anything is shown: the branches below only turn elements on or light
            // loops, so skipping this would leave parts of the previous state visible.
            hideElements(albevel_down, albevel_up, albevel_moving, arrow_down, arrow_up, arrow_moving, lock, lock_disabled);
            setLoopStateOff(loop_input, loop_ouput, loop_control);

            // With general null neither lock icon is shown, since both were just hidden.
            if (status.general != null) {
                switch (status.general.lock) {
                    case 1:
                        showElements(lock);
                        break;

                    default:
                        showElements(lock_disabled);
                        break;
                }
            }

            if (realtime.general != null) {
                // Positions 3, 4 and 5 all show the moving body, each with its own arrow. Any
                // other value shows no albevel at all.
                switch (realtime.general.position) {
                    case 1:
                        showElements(albevel_up);
                        break;

                    case 2:
                        showElements(albevel_down);
                        break;

                    case 3:
                        showElements(albevel_moving, arrow_down);
                        break;

                    case 4:
                        showElements(albevel_moving, arrow_up);
                        break;

                    case 5:
                        showElements(albevel_moving, arrow_moving);
                        break;
                }

                // Only the value 1 lights a loop; any other value, such as 2, leaves it grey.
                if (realtime.general.loopInput == 1) {
                    setLoopStateOn(loop_input);
                }
                if (realtime.general.loopOutput == 1) {
                    setLoopStateOn(loop_ouput);
                }
                if (realtime.general.loopControlPoint == 1) {
                    setLoopStateOn(loop_control);
                }

            }

        } catch (Exception e) {
        }
    }

    private void showElements(SVGElement... elements) {
        setProperty("display", "inline", elements);
    }

    private void hideElements(SVGElement... elements) {
        setProperty("display", "none", elements);
    }

    private void setLoopStateOff(SVGElement... elements) {
        setProperty("fill", "#C8C8C8", elements);
    }

    private void setLoopStateOn(SVGElement... elements) {
        setProperty("fill", "#FFFF00", elements);
    }

    /**
     * Sets the same attribute on each given element in turn; with no elements nothing is changed.
     */
    private void setProperty(String property, String value, SVGElement... elements) {
        Stream.of(elements).forEach(element -> setAttribute(element, property, value, 999));
    }


}
