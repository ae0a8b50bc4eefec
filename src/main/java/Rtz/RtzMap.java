/*
 * Colours a simple RTZ32 controller symbol made of two SVG elements, Background and Border.
 * status() hides both, then shows one according to the controller status code, the general state
 * and the control value, with blinking driven by the parity of the clock second. commands()
 * recolours both by whether the device command list is empty.
 */
package Rtz;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerStatus;
import art.library.model.devices.colors.controller.RTZ32.status.RTZ32_Status_General;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.Calendar;

public class RtzMap extends DeviceGraphicsRuntime {
	
	public RtzMap(Device device, SVGDiagram diagram) {
		super(device, diagram);
	}

	public RtzMap(Device device,DeviceCommands deviceCommands,SVGDiagram diagram) {
		super(device, deviceCommands, diagram);
	}
	
	/**
	 * Recomputed at the start of every status() call from the current clock second; true on even
	 * seconds.
	 */
	private boolean flashOn=false;
	
	@Override
	public void timer() 
	{
		
	}

	@Override
	public void status() 
	{
	    flashOn = (Calendar.getInstance().get(Calendar.SECOND)%2 == 0);

	    Device device = getDevice();

	    // Requires the device status to be an RTZ32_ControllerStatus; otherwise the cast throws.
	    RTZ32_ControllerStatus status = (RTZ32_ControllerStatus) device.getDeviceStatus();
	    RTZ32_Status_General status_general = status.rtz32.general;
		
	    /* ------------- show the elements -------------- */

	    SVGElement background = getElement("Background");
	    SVGElement border = getElement("Border");

	    /* hide all phases/states */

	    this.setAttribute(border, "display", "none",999);
	    // Hiding both first means visibility from a previous call never carries over; only the
	    // branches below show an element.
	    this.setAttribute(background, "display", "none",999);

	    /* this is used later, on the "each cycle" runtime */

	    SVGElement control_mode = null;

	    /* special states (8 blinking, 7 dark) */

	    if ((status.status == 8) ||
	        (status.status == 7))
	    {
	      this.setAttribute(background, "fill", "#00FF00",999);     /* TODO for all green now */
	      // Status 7 (dark) keeps the background hidden, while status 8 shows it only on even
	      // seconds.
	      this.setAttribute(background, "display", 
	          (flashOn && status.status==8 ? "inline" : "none"),999);
	    }

	    else

	    /* normal cycle states */

	    {

	      /* flashing */

	      if (status_general.state == 3)
	      {
	        this.setAttribute(background, "fill", "#FFFFFF",999);
	        // In state 3 the background blinks white and the control-mode step below is skipped,
	        // since control_mode stays null.
	        this.setAttribute(background, "display", (this.flashOn ? "inline" : "none"),999);
	      }

	      /* other state */

	      else
	      {
		  // Other states only choose which element gets the control-mode colour: Border when
		  // semiactuated, otherwise Background.
		  control_mode = (status_general.semiactuated)?border:background;
	      }
	    }

	    /* ------------- set the control mode -------------- */

	    if (control_mode != null)
	    {
	      /* control mode (either red=LOCAL or green=REMOTE) */

	      if (status_general.control == 1)
	      {
	        this.setAttribute(control_mode, "fill", "#FF0000",999);
	      }

	      else if (status_general.control == 2)
	      {
	        this.setAttribute(control_mode, "fill", "#00FF00",999);
	      }
		  
	      // Shown even when control is neither 1 nor 2, in which case the element keeps whatever
	      // fill it already had.
	      this.setAttribute(control_mode, "display","inline", 999);
	    }
	}
	
	
	@Override
	public void commands() 
	{
		try
		{	
			SVGElement background = getElement("Background");
			SVGElement border = getElement("Border");

			// Blue tones when no commands are held, green tones otherwise; any exception is
			// swallowed, leaving any fill already set in place.
			if (this.getDeviceCommands().isEmpty())
			{
				this.setAttribute(border, "fill", "#00007C",999);
				this.setAttribute(background, "fill", "#7C7CFA",999);
			}
			else
			{
				this.setAttribute(border, "fill", "#007C00",999);
				this.setAttribute(background, "fill", "#7CFA7C",999);
			}

		}
		catch (Exception e)
		{
			/* ignore */
		}
	}
}
