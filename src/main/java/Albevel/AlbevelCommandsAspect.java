/*
 * Draws a albevel's pending command onto its SVG symbol by switching the display of five named
 * elements on and off. commands() first returns every element to a default in which only
 * lock-disabled is visible. It then turns on the elements matching the lock command or, when there
 * is none, the position command. timer() flips a flag on each tick and redraws through commands(),
 * so the symbol follows the command object as it changes.
 */
package Albevel;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.bollard.BollardCommands;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

/**
 * Renders a albevel's pending commands onto its SVG symbol, using the elements "albevel-down",
 * "albevel-up", "lock", "unlock" and "lock-disabled".
 */
public class AlbevelCommandsAspect extends DeviceGraphicsRuntime
{
    public AlbevelCommandsAspect(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    public AlbevelCommandsAspect(Device device, DeviceCommands deviceCommands, SVGDiagram diagram) {
        super(device, deviceCommands, diagram);
    }

    private boolean flashOn = false;

    public void timer()
    {
        flashOn = !flashOn;

        commands();
    }

    public void commands()
    {
        // The cast assumes the device's commands are a BollardCommands; any other type throws a
        // ClassCastException here, before anything is drawn.
        BollardCommands deviceCommands = (BollardCommands) getDeviceCommands();

        SVGElement albevel_down = getElement("albevel-down");
        SVGElement albevel_up = getElement("albevel-up");
        SVGElement lock = getElement("lock");
        SVGElement unlock = getElement("unlock");
        SVGElement lock_disabled = getElement("lock-disabled");

        // Reset first: each branch below only switches elements on, so without this step a symbol
        // left over from an earlier command would stay visible. If general is null, or lock or
        // position holds a value not listed below, the symbol stays at this default with only
        // lock-disabled shown.
        setAttribute(albevel_down, "display", "none", 999);
        setAttribute(albevel_up, "display", "none", 999);
        setAttribute(lock, "display", "none", 999);
        setAttribute(unlock, "display", "none", 999);
        setAttribute(lock_disabled, "display", "inline", 999);

        if (deviceCommands.general != null) {
            if (deviceCommands.general.lock != null) {
                // A lock command takes precedence: when lock is set, position is never looked at.
                // Values 1 and 2 also show a albevel up or down, and 3 shows only unlock.
                switch (deviceCommands.general.lock.lock) {
                    case 1:
                        setAttribute(albevel_up, "display", "inline", 999);
                        setAttribute(lock, "display", "inline", 999);
                        setAttribute(lock_disabled, "display", "none", 999);
                        break;

                    case 2:
                        setAttribute(albevel_down, "display", "inline", 999);
                        setAttribute(lock, "display", "inline", 999);
                        setAttribute(lock_disabled, "display", "none", 999);
                        break;
                    case 3:
                        setAttribute(unlock, "display", "inline", 999);
                        setAttribute(lock_disabled, "display", "none", 999);
                        break;
                }
            }
            else if (deviceCommands.general.position != null) {
                // For example, position 2 turns on albevel-up only, and lock-disabled stays
                // visible because the position branch never hides it.
                switch (deviceCommands.general.position.position) {
                    // Position 0 is drawn the same as 1, as the albevel down.
                    case 0:
                    case 1:
                        setAttribute(albevel_down, "display", "inline", 999);
                        break;

                    case 2:
                        setAttribute(albevel_up, "display", "inline", 999);
                        break;
                }

            }
        }
    }

}
