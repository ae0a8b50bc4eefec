/*
 * Draws a detailed RTZ32 controller symbol on an SVG diagram: background, border and ribbon
 * coloured by controller status and state, four indicator icons (Emergency, Lock, Run, Remote),
 * text fields for number, plan information, offset, cycle and phase counter, and a pair of
 * elapsed-time bars. status() hands off to statusSubcontroller(), which first resets every element
 * to a default look and then layers overrides on top, returning early for some status codes.
 * paintNoStatusAvailable() paints a fixed look when there is no status, and commands() recolours
 * the same elements by whether the device command list is empty. All three read the device as an
 * RTZ32_Controller and look elements up by id.
 */
package Rtz;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_Controller;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerConfiguration;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerInformation;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerRealtime;
import art.library.model.devices.colors.controller.RTZ32.RTZ32_ControllerStatus;
import art.library.model.devices.colors.controller.RTZ32.configuration.RTZ32_Configuration_Program;
import art.library.model.devices.colors.controller.RTZ32.status.RTZ32_Status;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.awt.Color;
import java.util.Calendar;

public class RtzMapComplex extends DeviceGraphicsRuntime {

	public RtzMapComplex(Device device, SVGDiagram diagram) {
		super(device, diagram);
	}

	public RtzMapComplex(Device device,DeviceCommands deviceCommands,SVGDiagram diagram) {
		super(device, deviceCommands, diagram);
	}
	

	/**
	 * Any exception raised during the update, including a ClassCastException from the device
	 * casts, is swallowed, so the drawing keeps whatever attributes were set before the failure.
	 */
	@Override
	public void status() 
	{
	  	try 
	  	{
	  		this.statusSubcontroller();
	  	} 
	  	catch (Exception e) 
	  	{
	  		/* ignore */
	  	}
	}
	
	/**
	 * Unlike status() this lets exceptions escape. Order matters: the defaults set first are what
	 * remains for any branch that returns early or has no override of its own.
	 */
	public void statusSubcontroller()
	{
		RTZ32_Controller controller = (RTZ32_Controller) this.getDevice();
	    RTZ32_ControllerStatus controller_status = controller.getDeviceStatus();

	    RTZ32_ControllerInformation controller_info = controller.getDeviceInformation();
		      
	    RTZ32_Status status = controller_status.rtz32;
		      
	    // Realtime data may be null; only the Run indicator and the elapsed-time block read it,
	    // each after a null check.
	    RTZ32_ControllerRealtime controller_realtime = (RTZ32_ControllerRealtime) this.device.getDeviceRealtime();
	    RTZ32_ControllerConfiguration controller_configuration = (RTZ32_ControllerConfiguration) this.device.getDeviceConfiguration();
	      
	    SVGElement emergency = this.getElement("Emergency"); 
	      
	    SVGElement lock = this.getElement("Lock");
	    SVGElement run = this.getElement("Run");
	    SVGElement remote = this.getElement("Remote");
	      
	    SVGElement background = this.getElement("Background");
	    SVGElement border = this.getElement("Border");
	    SVGElement ribbon = this.getElement("Ribbon");	
	    
	    SVGElement elapsed1 = this.getElement("Elapsed1");	/* time gone (gray)  */
	    SVGElement elapsed2 = this.getElement("Elapsed2");	/* time comming (state color) */

	    
	    
	    /* prepare skin, based on appearance of styles */
	    
	      
	    this.setAttribute(emergency, "fill-opacity", "1.0",999);
	    
	    this.setAttribute(lock, "fill-opacity", "1.0",999);
	    this.setAttribute(run, "fill-opacity", "1.0",999);
	    this.setAttribute(remote, "fill-opacity", "1.0",999);
	    
	    // Every indicator starts fully opaque in a muted purple; later branches replace opacity
	    // and fill per indicator, and this default is what shows for status codes that return
	    // before those branches.
	    this.setAttribute(emergency, "fill", "#804080",999);
	    this.setAttribute(lock, "fill", "#804080",999);
	    this.setAttribute(run, "fill", "#804080",999);
	    this.setAttribute(remote, "fill", "#804080",999);
	    
	    /* reset everything from here */

	    this.setText("Text number", String.format("%05d", controller_info.number));	      	    
	      
	    // Text fields are cleared and whitened on each call so values from a previous plan never
	    // linger when no program is found below; the number above is padded to five digits, e.g.
	    // 42 becomes 00042.
	    this.setText("Text information", "");
	    this.setText("Text offset", "");
	    this.setText("Text cycle", "");
	    this.setText("Text elapsed", "");	    
	    this.setAttribute("Text information", "fill", "#FFFFFF");
	    this.setAttribute("Text offset", "fill", "#FFFFFF");
	    this.setAttribute("Text cycle", "fill", "#FFFFFF");	      

	    // The bars stay hidden unless the realtime block below shows them.
	    this.setAttribute(elapsed1, "display", "none");
	    this.setAttribute(elapsed2, "display", "none");    	      
	    
		// Default look: purple border at 0.75 opacity and a pink ribbon at half opacity, replaced
		// by the status switch or the alarm check.
		this.setAttribute(border, "stroke","#800080");	    
	    this.setAttribute(border, "display", "inline");
	    this.setAttribute(border, "stroke-width", 6.50);
	    this.setAttribute(border, "stroke-opacity", 0.75);

	    this.setAttribute(ribbon, "stroke-opacity", 0.50);
	    this.setAttribute(ribbon, "stroke", "#FF80FF");	
	    
		this.setAttribute(background, "fill", "#FF80FF");

	    /* special status overrides normal status for ribbon (using purple)/also for background (specials use flash only or not at all) */

	    switch (controller_status.status)
	    {
	      
	      // Status 4, 7 and 8 paint background, ribbon and border one magenta and return, so lock,
	      // emergency, indicator and text logic never run and the indicators keep their purple
	      // defaults.
	      case 4:
	      case 7:
	      case 8:
		      this.setAttribute(background, "fill", "#FF00FF");
		      this.setAttribute(ribbon, "stroke", "#FF00FF");
		      this.setAttribute(border, "stroke", "#FF00FF");
		      this.setAttribute(border, "display", "inline");
		      this.setAttribute(border, "stroke-width", 6.50);
		      this.setAttribute(border, "stroke-opacity", 1.0);		     
		      return;        
		      
	      // Status 5 paints dark grey, makes all four indicators fully transparent and returns
	      // before any other logic.
	      case 5:
		      this.setAttribute(background, "fill", "#404040");
		      this.setAttribute(ribbon, "stroke", "#404040");
		      this.setAttribute(border, "stroke","#808080");
		      this.setAttribute(border, "display", "inline");		      
		      this.setAttribute(border, "stroke-width", 6.50);
		      this.setAttribute(border, "stroke-opacity", 1.0);
		      
		      /* clear */

		      this.setAttribute(emergency, "fill-opacity", "0.0",999);
		      this.setAttribute(lock, "fill-opacity", "0.0",999);
		      this.setAttribute(run, "fill-opacity", "0.0",999);
		      this.setAttribute(remote, "fill-opacity", "0.0",999);
		      return;
	   
	      // Status 6 paints blue but does not return; it falls into default and continues, so the
	      // alarm check always redraws the border and states 0 to 3 replace the background and
	      // ribbon colour.
	      case 6:	      
		      this.setAttribute(background, "fill", "#0000FF");
		      this.setAttribute(ribbon, "stroke", "#0000FF");
		      this.setAttribute(border, "stroke", "#000080");
		      this.setAttribute(border, "display", "inline");
		      this.setAttribute(border, "stroke-width", 6.50);
		      this.setAttribute(border, "stroke-opacity", 1.0);
	      default:
		      break;  
	    }
	    	 
	    
	    /* lock forcings */
	    
	    if (status.forcings != null)
	    {
	      // Lock turns opaque red whenever the status carries a forcings object at all, and faint
	      // black otherwise; only presence is checked, not contents.
	      this.setAttribute(lock, "fill-opacity", "1.0",999);
	      this.setAttribute(lock, "fill", "#FF0000",999);	      
	    }	    	    
	    else
	    {
		  this.setAttribute(lock, "fill-opacity", "0.15",999);  
		  this.setAttribute(lock, "fill", "#000000",999);    	    	 	      
	    }
	    
	    /* emergency override */
	    
	    if ( status.general.emergency)
	    {
	      // Only opacity is raised here, so an active emergency icon keeps the purple default fill
	      // until a program is found, when it takes the darkened background colour.
	      this.setAttribute(emergency, "fill-opacity", "1.0",999);
	    }

	    else if (!status.general.emergency)
	    {
	      /* hide it */

	      this.setAttribute(emergency, "fill-opacity", "0.15",999);   
		  this.setAttribute(emergency, "fill", "#000000",999);    
	    }
	    
	    // The switch has only a default branch, so this body runs for every planMode value;
	    // planMode itself only shapes the suffix of the information text further down.
	    switch (status.general.planMode)
	    {
			default: 
			
				/* initialize */
			
				this.setAttribute("Text information", "display", "inline",999);  
				this.setAttribute("Text offset", "display", "inline",999);  
				this.setAttribute("Text cycle", "display", "inline",999);  
			    		  
				/* remote control/run override */
				
				if (status.general.control == 2)
				{
				   // Remote lights blue only for control value 2; any other value leaves it faint
				   // black.
				   this.setAttribute(remote, "fill-opacity", "1.0",999);
				   this.setAttribute(remote, "fill", "#0000FF",999);				   
				}
				else
				{
					this.setAttribute(remote, "fill-opacity", "0.15",999);
					this.setAttribute(remote, "fill", "#000000",999);				
				}
				
				// Run lights only when realtime data exists and its junctionRealtime flag is set.
				if ( (controller_realtime != null) && (controller_realtime.rtz32 != null) && (controller_realtime.rtz32.junctionRealtime) )
				{
				   this.setAttribute(run, "fill-opacity", "1.0",999);   
				   this.setAttribute(run, "fill", "#0000FF",999);	   
				}
				else
				{
				   this.setAttribute(run, "fill-opacity", "0.15",999);  
				   this.setAttribute(run, "fill", "#000000",999);    				  
				}
				  
				// Opacity doubles per severity step: severity 3 gives 8/32 = 0.25 and width 6.5 +
				// 1.625 = 8.125, severity 5 gives 1.0 and width 13.0; with severity 0 the grey
				// border below is used instead.
				double strokeopacity = Math.pow(2.0, controller.getDeviceAlarms().getServerityAlarm()) / 32.0;
							  	  				  
				if (controller.getDeviceAlarms().getServerityAlarm()>0)
				{
				   this.setAttribute(border, "display", "inline");
				   this.setAttribute(border, "stroke","#FF0000");		   
				   this.setAttribute(border, "stroke-opacity", strokeopacity);
				   this.setAttribute(border, "stroke-width", 6.50 + 6.50 * strokeopacity);
				}
				else
				{
				    this.setAttribute(border, "stroke","#808080");		  
				    this.setAttribute(border, "display", "inline");
				    this.setAttribute(border, "stroke-width", 6.50);
				    this.setAttribute(border, "stroke-opacity", 1.0);
				}

				
				
				// Parity of whole epoch seconds drives flashing: even flips once a second, so
				// flashing states alternate between a bright and a dark shade.
				Calendar calendardate = Calendar.getInstance();

				calendardate.set(Calendar.MILLISECOND, 0);

				long seconds = calendardate.getTimeInMillis() / 1000;
				boolean even = (seconds % 2 == 0);

				  				
				/* colours per state, flashing on even seconds where needed */
				
				switch (status.general.state)
				{
					// OFF
					
					case 0:	
						
						// State 0 returns here, so plan text, offset, cycle and the darkened icon
						// colours are never set and the text fields stay empty from the reset.
						this.setAttribute(background, "fill", "#808080");  
						this.setAttribute(ribbon, "stroke", "#808080");
						this.setAttribute(elapsed2, "fill", "#808080"); 
						
						this.setText("Text information", "OFF");					
						return;						
	
					// TURNING ON

					case 1:
						
						// Emergency takes priority over control mode; control value 1 flashes the
						// darker green pair and any other value the brighter pair.
						if (status.general.emergency)
						{
							this.setAttribute(background, "fill", (even ? "#FF8000" : "#804000"));
							this.setAttribute(ribbon, "stroke", (even ? "#FF8000" : "#804000"));
							this.setAttribute(elapsed2, "fill", (even ? "#FF8000" : "#804000"));
						}
						else if (status.general.control == 1)
						{
							this.setAttribute(background, "fill", (even ? "#008000" : "#004000"));
							this.setAttribute(ribbon, "stroke", (even ? "#008000" : "#004000"));
							this.setAttribute(elapsed2, "fill", (even ? "#008000" : "#004000"));
						}
						else
						{
							this.setAttribute(background, "fill", (even ? "#00FF00" : "#008000"));
							this.setAttribute(ribbon, "stroke", (even ? "#00FF00" : "#008000"));
							this.setAttribute(elapsed2, "fill", (even ? "#00FF00" : "#008000"));
						}
					    break;
				
						
					// RUNNING	

					case 2:
						
						// Same priority order as state 1, but steady colours with no flashing.
						if (status.general.emergency)
						{
							this.setAttribute(background, "fill", "#FF8000");
							this.setAttribute(ribbon, "stroke", "#FF8000");
							this.setAttribute(elapsed2, "fill", "#FF8000");
						}
						else if (status.general.control==1)
						{
							this.setAttribute(background, "fill", "#008000");
							this.setAttribute(ribbon, "stroke", "#008000");
							this.setAttribute(elapsed2, "fill", "#008000");							
						}
						else
						{
							this.setAttribute(background, "fill", "#00FF00");
							this.setAttribute(ribbon, "stroke", "#00FF00");
							this.setAttribute(elapsed2, "fill", "#00FF00");
						}
				  
					    break;

					// YELLOW CHANGE	
					
					case 3:
						
						/* change text */
						
						this.setAttribute("Text information", "display", "none",999);	
						// Yellow change hides information, offset and cycle text; values are still
						// written into them below but stay hidden.
						this.setAttribute("Text offset", "display", "none",999);	
						this.setAttribute("Text cycle", "display", "none",999);	
									    			
						if (even)
						{
							this.setAttribute(background, "fill", "#FFFF00");
							this.setAttribute(ribbon, "stroke", "#FFFF00");
							this.setAttribute(elapsed2, "fill", "#FFFF00");							
						} 
						else 
						{
							this.setAttribute(background, "fill", "#808000");
							this.setAttribute(ribbon, "stroke", "#808000");
							this.setAttribute(elapsed2, "fill", "#808000");
						}
						
						// A found program overwrites this Y^ text with the plan information below.
						this.setText("Text information", "Y^");	
						break;
						
				}
		
			  	/* text (appears above time bar) */
		  
				RTZ32_Configuration_Program program = null;
				// States outside 0 to 3 reach here without a colour change, keeping the pink
				// default or the blue from status 6. The lookup needs a plan with a positive
				// number; any exception from getProgram leaves program null, which skips all text
				// and colour correction below.
				if ((status.plan != null) && (status.plan.number > 0))
				{
					try
					{
						program = controller_configuration.rtz32.getProgram(status.plan.number);
					}
					catch (Exception e)
					{
						// ignore;
					}
				}
			    
				if (program != null)
				{
					// The prefix takes the first true flag in this order: master, slave,
					// microregulated, semiactuated, actuated, else N. Example: master with program
					// 12 in planMode 2 gives M12o; planMode 0 or above 5 adds no suffix.
					String information = "";
					
					if (status.general.master)
					{
						information = "M";
					}
					else if (status.general.slave)
					{
						information = "SL";
					}
					else if (status.general.microregulated)
					{
						information = "MR";
					}
					else if (status.general.semiactuated)
					{
						information = "S";
					}
					else if (status.general.actuated)
					{
						information = "A";
					}
					else
					{
						information = "N";
					}
					
					information = information + program.number;

					switch (status.general.planMode)
					{
						default:
							break;
							
						case 1:
							information = information + "f";
							break;
	
						case 2:
							information = information + "o";
							break;
							
						case 3:
							information = information + "d";	
							break;
							
						case 4:
							information = information + "t";
							break;
				    		
						case 5:
							information = information + "ds";
							break;
					}
					
					this.setText("Text information", information);
					
			      	// Offset shows only when positive; cycle is always written, even when zero.
			      	if (program.offset > 0)
			      	{
			      		this.setText("Text offset", ""+program.offset);
			      	}
			      	else
			      	{
			      		this.setText("Text offset", "");
			      	}
			      
			      	this.setText("Text cycle", ""+program.cycle);
					
					/* elapsed time */
					
					if (controller_realtime!=null)
					{
						// Any failure inside, such as a null rtz32, phase or counters object, is
						// swallowed, possibly after the text was set and the bars shown.
						try
						{
							// Phase number and cycle counter joined by a colon, e.g. phase 3 at
							// counter 45 gives 3:45.
							String text = controller_realtime.rtz32.phase.phaseNumber + ":" + controller_realtime.rtz32.counters.cycle;
							
							this.setText("Text elapsed", text);	
							
						    this.setAttribute(elapsed1, "display", "inline");
						    this.setAttribute(elapsed2, "display", "inline");
						    
							float ratio = 1;
							
							// Elapsed2 width is Elapsed1's width less 2, times the ratio capped at
							// 1; with ratio 1 an Elapsed1 width of 102 gives 100.
							int elapsedWidth = this.getAttributeInteger(elapsed1,"width")-2;
							
							this.setAttribute(elapsed2, "width", elapsedWidth * Math.min(1, ratio));
							
							update(elapsed2);
						}
						catch (Exception e)
						{
							/* ignore */	
						}
					}
						  
					/* colour correct */
		
					Color bckColor = Color.decode(background.getStyleAbsolute("fill").getStringValue());
					// Reads the fill actually applied to Background after the switches above, so
					// the text and icon shade follows the final state colour.
					Color darkerColor = bckColor.darker();
					// Each darker() scales RGB by 0.7 with truncation and two are applied, e.g.
					// #00FF00 goes to 178 then 124 green, giving #007c00.
					String darkHex = String.format("#%02x%02x%02x", darkerColor.darker().getRed(), darkerColor.darker().getGreen(), darkerColor.darker().getBlue());
								  
		
					/* colour text */
						
					this.setAttribute("Text information", "fill", darkHex,999);
					this.setAttribute("Text offset", "fill", darkHex,999);
					this.setAttribute("Text cycle", "fill", darkHex,999);
	
					/* colour overrides */
					
					this.setAttribute(emergency, "fill", darkHex,999);
					// All four indicators take the same dark shade, replacing the red lock and
					// blue remote and run fills set above, while their opacities stay as set.
					this.setAttribute(lock, "fill", darkHex,999);
					this.setAttribute(run, "fill", darkHex,999);
					this.setAttribute(remote, "fill", darkHex,999);
				}
		  
				break;
			}
	}
	

	/**
	 * Paints a fixed magenta look with all six icons opaque purple, including Thunderbolt and
	 * Calendar, which status() never touches; text fields other than the number are cleared and
	 * the bars hidden.
	 */
	@Override
	public void paintNoStatusAvailable() 
	{
		// Still needs an RTZ32_Controller, since the number shown comes from its device
		// information.
		RTZ32_Controller controller = (RTZ32_Controller) this.getDevice();
		    
		SVGElement thunderbolt = this.getElement("Thunderbolt");   
		SVGElement emergency = this.getElement("Emergency"); 
		SVGElement lock = this.getElement("Lock");
		SVGElement calendar = this.getElement("Calendar");      
		SVGElement run = this.getElement("Run");
		SVGElement remote = this.getElement("Remote");
		SVGElement background = this.getElement("Background");
		SVGElement border = this.getElement("Border");
		SVGElement ribbon = this.getElement("Ribbon");	
		
		SVGElement elapsed1 = this.getElement("Elapsed1");	/* time gone (gray)  */
		SVGElement elapsed2 = this.getElement("Elapsed2");	/* time comming (state color) */
		
		/* prepare skin, based on appearance of styles */
		

		this.setAttribute(thunderbolt, "fill-opacity", "1.0",999);
		this.setAttribute(emergency, "fill-opacity", "1.0",999);
		this.setAttribute(lock, "fill-opacity", "1.0",999);
		this.setAttribute(calendar, "fill-opacity", "1.0",999);
		this.setAttribute(run, "fill-opacity", "1.0",999);
		this.setAttribute(remote, "fill-opacity", "1.0",999);
		
		this.setAttribute(thunderbolt, "fill", "#804080",999);
		this.setAttribute(emergency, "fill", "#804080",999);
		this.setAttribute(lock, "fill", "#804080",999);
		this.setAttribute(calendar, "fill", "#804080",999);
		this.setAttribute(run, "fill", "#804080",999);
		this.setAttribute(remote, "fill", "#804080",999);
		
		/* reset everything from here */

		this.setText("Text number", String.format("%05d",controller.getDeviceInformation().number));	      	    
		      
		this.setText("Text information", "");
		this.setText("Text offset", "");
		this.setText("Text cycle", "");
		this.setText("Text elapsed", "");	 	      

		this.setAttribute(elapsed1, "display", "none");
		this.setAttribute(elapsed2, "display", "none");    	
		      
		this.setAttribute(ribbon, "stroke-opacity", 0.50);
		this.setAttribute(background, "fill", "#FF00FF");
		this.setAttribute(ribbon, "stroke", "#FF00FF");	
		
		this.setAttribute(border, "stroke","#FF00FF");
		this.setAttribute(border, "display", "inline");
		this.setAttribute(border, "stroke-width", 6.50);
		this.setAttribute(border, "stroke-opacity", 1.0);	      
	}
	
	/**
	 * Colours border, ribbon, background and all four indicators from whether the command list is
	 * empty, blue tones when empty and green tones otherwise, and hides the four text fields other
	 * than the number.
	 */
	@Override
	public void commands() 
	{
	  
	  final String colorNoCommandsBorder = "#00007C";
	  final String colorNoCommandsBackground = "#7C7CFA";
	  final String colorCommandsBorder = "#007C00";
	  final String colorCommandsBackground = "#7CFA7C";

	  RTZ32_Controller controller = (RTZ32_Controller) this.getDevice();
	  RTZ32_ControllerInformation controller_info = controller.getDeviceInformation();
	 
	      
	  /* reset numbers */

	  SVGElement background = this.getElement("Background");
	  SVGElement border = this.getElement("Border");
	  SVGElement ribbon = this.getElement("Ribbon");	  	  
	  
	  SVGElement emergency = this.getElement("Emergency"); 
	  SVGElement lock = this.getElement("Lock");
	  SVGElement run = this.getElement("Run");
	  SVGElement remote = this.getElement("Remote");  	  

		
	  this.setAttribute(border, "stroke", (this.getDeviceCommands().isEmpty() ? colorNoCommandsBorder : colorCommandsBorder));	  	  

	  this.setAttribute(border, "display", "inline");
	  this.setAttribute(border, "stroke-width", 6.50);
	  this.setAttribute(border, "stroke-opacity", 0.75);

	  this.setAttribute(ribbon, "stroke-opacity", 0.50);
	  this.setAttribute(ribbon, "stroke", (this.getDeviceCommands().isEmpty() ? colorNoCommandsBackground : colorCommandsBackground));
	  
		
	  this.setAttribute(background, "fill",   (this.getDeviceCommands().isEmpty() ?  colorNoCommandsBackground : colorCommandsBackground));	  	  
	  
	  this.setAttribute(emergency, "fill",   (this.getDeviceCommands().isEmpty() ?  colorNoCommandsBackground : colorCommandsBackground),999);	  	  
	  this.setAttribute(lock, "fill",   (this.getDeviceCommands().isEmpty() ?  colorNoCommandsBackground : colorCommandsBackground),999);	  	  
	  this.setAttribute(run, "fill",   (this.getDeviceCommands().isEmpty() ?  colorNoCommandsBackground : colorCommandsBackground),999);	  	  
	  this.setAttribute(remote, "fill",   (this.getDeviceCommands().isEmpty() ?  colorNoCommandsBackground : colorCommandsBackground),999);	  	  
		
	  // Padded to five digits, as in status().
	  this.setText("Text number", String.format("%05d", controller_info.number));

	  this.setAttribute("Text information", "display", "none",999);
	  this.setAttribute("Text offset", "display", "none",999);
	  this.setAttribute("Text cycle", "display", "none",999);
	  this.setAttribute("Text elapsed", "display", "none",999);		  
	}
	
	
}
