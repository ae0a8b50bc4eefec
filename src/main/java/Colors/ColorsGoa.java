/*
 * Draws the live state of an M_Controller traffic controller onto an SVG diagram. status() walks
 * the controller's subcontrollers and calls statusSubcontroller for each one. That method resets
 * the subcontroller's icons, texts, border and elapsed bar to neutral defaults, then recolours
 * them from status flags, alarm severity, colour mode, the active plan and realtime cycle data.
 * realtimeGroups() paints each signal-group element tagged with this controller from its realtime
 * colour code, using one of two palettes chosen by the position field. timer() flips position and
 * repaints only the groups, so codes whose two palettes differ appear to blink between ticks,
 * while the subcontroller panels change only when status() runs again.
 */
package Colors;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.colors.controller.M.M_Controller;
import art.library.model.devices.colors.controller.M.M_ControllerRealtime;
import art.library.model.devices.colors.controller.M.M_ControllerStatus;
import art.library.model.devices.colors.controller.M.M_ControllerStatusSubcontroller;
import art.library.model.devices.colors.controller.M.M_SubcontrollerConfiguration;
import art.library.model.devices.colors.controller.M.configuration.M_Plan;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeGroup;
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeSubcontroller;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.List;

public class ColorsGoa extends DeviceGraphicsRuntime {

	public ColorsGoa(Device device, SVGDiagram diagram) {
		super(device, diagram);
	}

	// Blinking phase of the groups, toggled by timer()
	private int position = 0;

	/**
	 * Called on each tick; it repaints the groups but not the subcontroller panels, so each call
	 * shows the other blink phase.
	 */
	public void timer() {
		// Keeps position in 0..1, giving 0, 1, 0, 1 on successive ticks.
		position = (position + 1) % 2;
		realtimeGroups();
	}

	/**
	 * Redraws every subcontroller listed in the status. The try covers the whole loop, so an
	 * exception while drawing one subcontroller ends the loop and the remaining subcontrollers
	 * keep their previous drawing; nothing is reported.
	 */
	@Override
	public void status() {

		try {
			//==================================================
			// Loading
			//==================================================

			M_Controller controller = (M_Controller) getDevice();
			controller.getDeviceInformation();
			M_ControllerStatus controllerStatus = controller.getDeviceStatus();
			controller.getDeviceAlarms();
			controller.getDeviceRealtime();

			//==================================================
			// Processing
			//==================================================

			for (int subcontroller = 0; subcontroller < controllerStatus.lsubcontroller.size(); subcontroller++) {
				// Passes the subcontroller's number field, not its list index, because
				// statusSubcontroller looks up records and builds element ids by number.
				statusSubcontroller(controllerStatus.lsubcontroller.get(subcontroller).number);

			}
		} catch (Exception exc) {
		}
	}

	//==================================================
	// Controller
	//==================================================

	public void statusSubcontroller(int subcontroller) {

		//==================================================
		// Loading
		//==================================================

		Device device = getDevice();
		M_Controller controller = (M_Controller) device;

		M_ControllerStatus controllerStatus = controller.getDeviceStatus();
		controller.getDeviceAlarms();
		controller.getDeviceRealtime();
		controller.getDeviceConfiguration();

		// Each of these stays null when the controller has no status, realtime or configuration
		// loaded; the realtime one is checked again before the elapsed-time section below.
		M_ControllerStatusSubcontroller controllerStatusSubcontroller = null;
		M_ControllerRealtimeSubcontroller controllerRealtimeSubcontroller = null;
		M_SubcontrollerConfiguration subcontrollerConfiguration = null;

		if (controller.status != null) {
			controllerStatusSubcontroller = controller.getDeviceStatus().getStatusSubcontroller(subcontroller);
		}

		if (controller.realtime != null) {
			controllerRealtimeSubcontroller = controller.getDeviceRealtime().getRealtimeSubcontroller(subcontroller);
		}

		if (controller.configuration != null) {
			subcontrollerConfiguration = controller.getDeviceConfiguration().getSubcontroller(subcontroller);
		}

		//==================================================
		// Searching of svg elements
		//==================================================

		String cid = controller.getIdentifier();
		// Element ids are prefixed with the controller identifier and subcontroller number; for
		// identifier C7 and subcontroller 2, the lock icon is looked up as C7.2.lock.
		String sid = cid + "." + subcontroller;

		// Groups are repainted on every subcontroller redraw as well as on each timer tick.
		realtimeGroups();

		SVGElement elementThunderbolt = getElement(sid + ".thunderbolt");
		SVGElement elementEmergency = getElement(sid + ".emergency");
		SVGElement elementLock = getElement(sid + ".lock");
		SVGElement elementCalendar = getElement(sid + ".calendar");
		SVGElement elementRun = getElement(sid + ".run");
		SVGElement elementRemote = getElement(sid + ".remote");
		SVGElement elementBackground = getElement(sid + ".background");
		SVGElement elementBorder = getElement(sid + ".border");
		SVGElement elementRibbon = getElement(sid + ".ribbon");
		SVGElement elementTextCycle = getElement(sid + ".textCycle");
		SVGElement elementTextElapsed = getElement(sid + ".textElapsed");
		SVGElement elementTextInformation = getElement(sid + ".textInformation");
		SVGElement elementElapsed1 = getElement(sid + ".elapsed1");
		SVGElement elementElapsed2 = getElement(sid + ".elapsed2");

		//==================================================
		// Set up of svg elements
		//==================================================

		setAttribute(elementThunderbolt, "fill-opacity", "1.0", 999);
		setAttribute(elementEmergency, "fill-opacity", "1.0", 999);
		setAttribute(elementLock, "fill-opacity", "1.0", 999);
		setAttribute(elementCalendar, "fill-opacity", "1.0", 999);
		setAttribute(elementRun, "fill-opacity", "1.0", 999);
		setAttribute(elementRemote, "fill-opacity", "1.10", 999);

		// Every icon first gets this purple at full opacity. The checks below overwrite an icon
		// only for the flag values they recognise, so an unrecognised value leaves it purple.
		setAttribute(elementThunderbolt, "fill", "#804080", 999);
		setAttribute(elementEmergency, "fill", "#804080", 999);
		setAttribute(elementLock, "fill", "#804080", 999);
		setAttribute(elementCalendar, "fill", "#804080", 999);
		setAttribute(elementRun, "fill", "#804080", 999);
		setAttribute(elementRemote, "fill", "#804080", 999);

		//==================================================
		// Controller
		//==================================================

		setText(sid + ".textInformation", "");
		// Clears the texts and hides the elapsed bar before anything else, so values from an
		// earlier plan do not stay visible when no plan is found or the colour mode returns early.
		setText(sid + ".textOffset", "");
		setText(sid + ".textCycle", "");
		setText(sid + ".textElapsed", "");
		
		setAttribute(elementElapsed1, "display", "none");
		setAttribute(elementElapsed2, "display", "none");
		
		// Sets a neutral pink background and a purple border; the alarm check and the colour mode
		// below replace most of these.
		setAttribute(elementBackground, "fill", "#FF80FF");
		setAttribute(elementBorder, "stroke", "#800080");
		setAttribute(elementBorder, "display", "inline");
		setAttribute(elementBorder, "stroke-width", 6.5);
		setAttribute(elementBorder, "stroke-opacity", 0.75);
		setAttribute(elementRibbon, "stroke", "#FF80FF");
		setAttribute(elementRibbon, "stroke-opacity", "0.125");

		// User control manual-preset
		if (controllerStatusSubcontroller.userControlManual == 1) {
			// A userControlManual of 1 lights the thunderbolt blue; any other value, not only 0,
			// dims it to grey.
			setAttribute(elementThunderbolt, "fill-opacity", "1.0", 999);
			setAttribute(elementThunderbolt, "fill", "#0000FF", 999);
		} else {
			setAttribute(elementThunderbolt, "fill-opacity", "0.15", 999);
			setAttribute(elementThunderbolt, "fill", "#808080", 999);
		}

		// Only 1 and 0 are handled here and for emergency below; other values keep the purple
		// default.
		if (controllerStatusSubcontroller.localControl == 1) {
			setAttribute(elementLock, "fill-opacity", "1.0", 999);
			setAttribute(elementLock, "fill", "#FF0000", 999);
		} else if (controllerStatusSubcontroller.localControl == 0) {
			setAttribute(elementLock, "fill-opacity", "0.15", 999);
			setAttribute(elementLock, "fill", "#808080", 999);
		}

		if (controllerStatusSubcontroller.emergency == 1) {
			setAttribute(elementEmergency, "fill-opacity", "1.0", 999);
			setAttribute(elementEmergency, "fill", "#FF0000", 999);
		} else if (controllerStatusSubcontroller.emergency == 0) {
			setAttribute(elementEmergency, "fill-opacity", "0.15", 999);
			setAttribute(elementEmergency, "fill", "#808080", 999);
		}

		// Time, event and impulse selection (0 to 2) light the calendar blue, and computer
		// selection (3) dims it; values outside 0 to 3 keep the purple default.
		switch (controllerStatusSubcontroller.planSelection) {
		case 0:
			setAttribute(elementCalendar, "fill-opacity", "1.0", 999);
			setAttribute(elementCalendar, "fill", "#0000FF", 999);
			break;

		case 1:
			setAttribute(elementCalendar, "fill-opacity", "1.0", 999);
			setAttribute(elementCalendar, "fill", "#0000FF", 999);
			break;

		case 2:
			setAttribute(elementCalendar, "fill-opacity", "1.0", 999);
			setAttribute(elementCalendar, "fill", "#0000FF", 999);
			break;

		case 3:
			setAttribute(elementCalendar, "fill-opacity", "0.15", 999);
			setAttribute(elementCalendar, "fill", "#808080", 999);
			break;
		}

		// Remote control
		if ((controllerStatusSubcontroller.planSelection == 3)
				|| (controllerStatusSubcontroller.centralizedMode == 1)) {
			// Remote is lit for computer plan selection or centralized mode, and dimmed otherwise.
			setAttribute(elementRemote, "fill-opacity", "1.0", 999);
			setAttribute(elementRemote, "fill", "#0000FF", 999);
		} else {
			setAttribute(elementRemote, "fill-opacity", "0.15", 999);
			setAttribute(elementRemote, "fill", "#808080", 999);
		}

		// The run icon reads controller-wide flags, so it looks the same on every subcontroller.
		// It is lit if either realtime flag is 1, dimmed only when both are 0, and left purple
		// otherwise.
		if ((controllerStatus.groupsRealtime == 1) || (controllerStatus.detectorsRealtime == 1)) {
			setAttribute(elementRun, "fill-opacity", "1.0", 999);
			setAttribute(elementRun, "fill", "#0000FF", 999);
		} else if ((controllerStatus.groupsRealtime == 0) && (controllerStatus.detectorsRealtime == 0)) {
			setAttribute(elementRun, "fill-opacity", "0.15", 999);
			setAttribute(elementRun, "fill", "#808080", 999);
		}

		// Opacity doubles with each severity step: severity 1 gives 2/32 = 0.0625, 3 gives 8/32 =
		// 0.25, and 5 gives 32/32 = 1.0.
		double strokeopacity = (Math.pow(2, controller.getDeviceAlarms().getServerityAlarm())) / 32;
		// Any positive severity turns the border red at that opacity; zero or below gives a faint
		// grey border at 0.25.
		if (controller.getDeviceAlarms().getServerityAlarm() > 0) {
			setAttribute(elementBorder, "display", "inline");
			setAttribute(elementBorder, "stroke", "#FF0000");
			setAttribute(elementBorder, "stroke-opacity", strokeopacity);
			setAttribute(elementBorder, "stroke-width", 6.5);
		} else {
			setAttribute(elementBorder, "stroke", "#808080");
			setAttribute(elementBorder, "display", "inline");
			setAttribute(elementBorder, "stroke-width", 6.5);
			setAttribute(elementBorder, "stroke-opacity", 0.25);
		}
		
		// Modes 0 and 1 show a fixed label and return at once, so the plan, offset, cycle and
		// elapsed texts stay empty and the bar stays hidden.
		switch (controllerStatusSubcontroller.colorsMode) {
		case 0:
			setAttribute(elementBackground, "fill", "#808080");
			setAttribute(elementRibbon, "stroke", "#808080");
			setAttribute(elementElapsed2, "fill", "#808080");
			setText(sid + ".textInformation", "OFF");
			return;
		case 1:
			setAttribute(elementBackground, "fill", "#FFFF00");
			setAttribute(elementRibbon, "stroke", "#FFFF00");
			setAttribute(elementElapsed2, "fill", "#FFFF00");
			setText(sid + ".textInformation", "Y^");
			return;
		case 2:
			setAttribute(elementBackground, "fill", "#FFFFFF");
			setAttribute(elementRibbon, "stroke", "#FFFFFF");
			setAttribute(elementElapsed2, "fill", "#0000FF");
			// Mode 2 and any unlisted mode go on to the plan section; an unlisted mode keeps the
			// pink background set earlier.
			break;
		}

		//==================================================
		// Plan
		//==================================================

		M_Plan plan = null;

		// A positive status plan number means the plan is taken from the subcontroller
		// configuration, looked up by the realtime plan number; zero or below uses the plan
		// recorded in the status instead.
		if (controllerStatusSubcontroller.plan > 0) {
			try {
				// Any failure in the lookup is swallowed and leaves plan null.
				plan = subcontrollerConfiguration.getMPlan(controllerRealtimeSubcontroller.plan);
			} catch (Exception exc) {
			}
		} else {
			plan = controllerStatusSubcontroller.recordablePlan;
		}

		// Without a plan, only the defaults applied above remain.
		if (plan == null) {
		} else {

			{
				// Builds a label from the operation-mode letter, plan number, selection letter and
				// calculation marker. For example, operation mode 2, plan 4, computer selection 3
				// and computer mode 2 give A4c+. An unlisted code adds nothing for its part.
				String text = "";

				// operation mode
				switch (controllerStatusSubcontroller.operationMode) {
				case 0:
					text = "F";
					break;
				case 1:
					text = "S";
					break;
				case 2:
					text = "A";
					break;
				}

				// plan number
				text += plan.number;

				// plan selection
				switch (controllerStatusSubcontroller.planSelection) {
				// Time
				case 0:
					text += "t";
					break;
				// Event
				case 1:
					text += "e";
					break;
				// Impulse
				case 2:
					text += "i";
					break;
				// Computer
				case 3:
					text += "c";
					break;
				}

				// calculation mode
				switch (controllerStatusSubcontroller.planSelectionComputer) {
				// Scheduling.Graph
				case 1:
					// Graph scheduling adds no marker; modes 2 to 4 all add the same plus sign.
					text += "";
					break;
					// Scheduling.Formula
				case 2:
					text += "+";
					break;
					// Scheduling.Spring
				case 3:
					text += "+";
					break;
					// Scheduling.Spring.Dynamic
				case 4:
					text += "+";
					break;
				}

				setText(sid + ".textInformation", text);
			}

			// offset
			if (plan.offset > 0) {
				// The offset text is shown only when positive and is left blank otherwise.
				setText(sid + ".textOffset", "" + plan.offset);
			} else {
				setText(sid + ".textOffset", "");
			}

			// cycle time
			setText(sid + ".textCycle", "" + plan.cycleTime);

			if (controllerRealtimeSubcontroller != null) {
				
				// The elapsed label is phase:cycle with a sign for the adjustment; phase 3, cycle
				// 25 and adjust 1 give 3:25+. Adjust values other than 1 and 2 add no sign.
				String text = controllerRealtimeSubcontroller.phase + ":" + controllerRealtimeSubcontroller.cycle;

				switch (controllerRealtimeSubcontroller.adjust) {
				case 1:
					// plus
					text += "+";
					break;
				case 2:
					// minus
					text += "-";
					break;
				}

				setText(sid + ".textElapsed", text);
				
				// Both bar elements are shown only when realtime data exists.
				setAttribute(elementElapsed1, "display", "inline");
				setAttribute(elementElapsed2, "display", "inline");

				// elapsed1 is the full track, and elapsed2 is drawn inside it at most 2 units
				// narrower.
				int width = getAttributeInteger(elementElapsed1, "width")-2;
				
				// Computes the fraction of the cycle elapsed as floats, so integer division does
				// not truncate it to 0. A cycle of 30 with a cycleTime of 60 gives 0.5, and with a
				// track width of 102 the bar becomes 100 * 0.5 = 50.
				float x = (float)controllerRealtimeSubcontroller.cycle / (float)plan.cycleTime; 
				
				// Capped at 1, so a cycle that runs past the plan's cycle time shows a full bar
				// instead of spilling past the track.
				setAttribute(elementElapsed2, "width", width*StrictMath.min(1.0f, x));
				
				update(elementElapsed2);
			}
		}
	}
	

	/**
	 * Colours every group element of this controller from its realtime colour code. Codes -1 to 3
	 * look the same in both phases. For 4, 5 and 17 to 19 one phase shows dark grey, which gives a
	 * flashing look, and for the other listed codes the two phases show different colours.
	 */
	public void realtimeGroups() {

		M_Controller mController = (M_Controller) getDevice();
		M_ControllerRealtime mControllerRealtime = mController.getDeviceRealtime();

		// Elements are selected by the art.controller key together with this controller's
		// identifier, and each one's art.group attribute gives the group number.
		List<SVGElement> lgroup = getElements("art.controller", mController.getIdentifier());
		for (SVGElement groupElement : lgroup) {
			int group = getAttributeInteger(groupElement, "art.group");

			// Olive is applied before the lookup and stays for codes with no case, such as 12 to
			// 16 or anything above 23.
			setAttribute(groupElement, "fill", "#808000");

			try {
				M_ControllerRealtimeGroup groupRealtime = mControllerRealtime.getStatusGroup(group);

				// Position 0 uses the first palette and 1 the second; timer() alternates between
				// them.
				if (this.position == 0) {
					switch (groupRealtime.getColor()) {
					case -1:
						// Error
						setAttribute(groupElement, "fill", "#E000E0");
						break;
					case 0:
						// SAFF+OFF
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;
					case 1:
						// Green
						setAttribute(groupElement, "fill", "#00E000");
						break;
					case 2:
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 3:
						setAttribute(groupElement, "fill", "#E00000");
						break;
					case 4:
						setAttribute(groupElement, "fill", "#00E000");
						break;
					case 5:
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 6:
						// Express
						setAttribute(groupElement, "fill", "#00E000");
						break;
					case 7:
						// SGON
						setAttribute(groupElement, "fill", "#00E000");
						break;
					case 8:
						// RedRedYellow
						setAttribute(groupElement, "fill", "#E00000");
						break;
					case 9:
						// B10
						setAttribute(groupElement, "fill", "#00E000");
						break;

					case 10:
						// B10
						setAttribute(groupElement, "fill", "#00E000");
						break;

					case 11:
						// B10
						setAttribute(groupElement, "fill", "#E00000");
						break;

					case 17:
						// Flashing Yellow
						setAttribute(groupElement, "fill", "#00E000");
						break;

					case 18:
						// Breakage
						setAttribute(groupElement, "fill", "#E00000");
						break;

					case 19:
						// SAFF
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 20:
						// SAFF
						setAttribute(groupElement, "fill", "#E00000");
						break;

					case 21:
						// SAFF+START
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 22:
						// SAFF+ Red
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 23:
						// SAFF + Green
						setAttribute(groupElement, "fill", "#00E000");
						break;
					}
				} else {
					switch (groupRealtime.getColor()) {
					case -1:
						// Error
						setAttribute(groupElement, "fill", "#E000E0");
						break;
					case 0:
						// SAFF+OFF
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;
					case 1:
						// Green
						setAttribute(groupElement, "fill", "#00E000");
						break;
					case 2:
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 3:
						setAttribute(groupElement, "fill", "#E00000");
						break;
					case 4:
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;
					case 5:
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;
					case 6:
						// Express
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 7:
						// SGON
						setAttribute(groupElement, "fill", "#E00000");
						break;
					case 8:
						// RedRedYellow
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 9:
						// B10
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					case 10:
						// B10
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 11:
						// B10
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 17:
						// Flashing Yellow
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;

					case 18:
						// Breakage
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;

					case 19:
						// SAFF
						setAttribute(groupElement, "fill", "#4B4B4B");
						break;

					case 20:
						// SAFF
						setAttribute(groupElement, "fill", "#E0E000");
						break;

					case 21:
						// SAFF
						setAttribute(groupElement, "fill", "#00E000");
						break;

					case 22:
						// SAFF
						setAttribute(groupElement, "fill", "#E00000");
						break;

					case 23:
						// SAFF
						setAttribute(groupElement, "fill", "#E0E000");
						break;
					}
				}
			} catch (Exception exc) {
				// Any exception while reading this group's realtime colour marks the element with
				// this purple instead.
				setAttribute(groupElement, "fill", "#C000C0");
			}
		}
	}
}
