/*
 * Renders a rotating-panel sign into an SVG diagram in two views. status() draws the device's
 * reported state and alarm severity. commands() draws the pending command values, marks a
 * forbidden commanded face and translates tagged text. Each update method finds the elements that
 * carry one presentation attribute, picks the element or elements whose attribute value matches a
 * case, and switches their display between inline and none. Both views read the device and
 * commands from the base class at the time of the call, so they redraw whatever those currently
 * hold.
 */
package Brariren;

import art.client.models.Shared;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelCommands;
import art.library.model.devices.vms.rotapanel.VmsRotapanelInformation;
import art.library.model.devices.vms.rotapanel.VmsRotapanelStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.stream.Stream;

/**
 * Brariren renderer. Each SVG element is tagged with an "art.field..." presentation attribute,
 * and its value selects the state in which the element is shown.
 */
public class BrarirenCommands extends DeviceGraphicsRuntime {

    public BrarirenCommands(Device device, DeviceCommands deviceCommands, SVGDiagram diagram) {
	super(device, deviceCommands, diagram);
    }

    /**
     * The cast requires the device status to be a VmsRotapanelStatus, or a ClassCastException is
     * thrown here. Each update reads a different attribute name.
     */
    public void status() {	
	Device brariren = getDevice();
	VmsRotapanelStatus status = (VmsRotapanelStatus) brariren.getDeviceStatus();

	updateFaceElements(status);
	updateLightModeElements(status);
	updateControlModeElements(status);
	updateTestModeElements(status);
	updateRotationIntervalElements(status);
	updateAlarmlElements(brariren.getDeviceAlarms());
    }

    @SuppressWarnings("unchecked")
    private void updateLightModeElements(VmsRotapanelStatus status) {
	String fieldValue = "art.field.status.lightActive.visibility";
	// The matches are copied into an array because a Stream can be consumed only once, and the
	// array is streamed twice, once per state.
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// The diagram must hold one element tagged "true" and one tagged "false", or findAny().get()
	// throws NoSuchElementException. If several share a tag, only one of them is switched. The two
	// displays are always opposite: lightActive true shows the "true" element and hides the
	// "false" one.
	SVGElement elementActive = Stream.of(elements)
		.filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	SVGElement elementInactive = Stream.of(elements)
		.filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	setAttribute(elementActive, "display", status.lightActive ? "inline" : "none", 999);
	setAttribute(elementInactive, "display", status.lightActive ? "none" : "inline", 999);
    }

    @SuppressWarnings("unchecked")
    private void updateControlModeElements(VmsRotapanelStatus status) {
	String fieldValue = "art.field.status.manualControlActive.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// This is the same true/false pair rule as the light mode, driven by manualControlActive.
	SVGElement elementActive = Stream.of(elements)
		.filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	SVGElement elementInactive = Stream.of(elements)
		.filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	setAttribute(elementActive, "display", status.manualControlActive ? "inline" : "none", 999);
	setAttribute(elementInactive, "display", status.manualControlActive ? "none" : "inline", 999);
    }

    @SuppressWarnings("unchecked")
    private void updateTestModeElements(VmsRotapanelStatus status) {
	String fieldValue = "art.field.status.turnTestActive.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// This is the same true/false pair rule, driven by turnTestActive.
	SVGElement elementActive = Stream.of(elements)
		.filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	SVGElement elementInactive = Stream.of(elements)
		.filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	setAttribute(elementActive, "display", status.turnTestActive ? "inline" : "none", 999);
	setAttribute(elementInactive, "display", status.turnTestActive ? "none" : "inline", 999);
    }

    @SuppressWarnings("unchecked")
    private void updateRotationIntervalElements(VmsRotapanelStatus status) {
	String fieldValue = "art.field.status.rotationInterval.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	SVGElement elementActive = Stream.of(elements)
		.filter(el -> "!=0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	SVGElement elementInactive = Stream.of(elements)
		.filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

	// The test is > 0 rather than != 0. A rotationInterval of -1 therefore hides the "!=0" element
	// and shows the "0" element, just as 0 does, while 30 shows "!=0" and hides "0".
	setAttribute(elementActive, "display", status.rotationInterval > 0 ? "inline" : "none", 999);
	setAttribute(elementInactive, "display", status.rotationInterval > 0 ? "none" : "inline", 999);
    }

    private void updateAlarmlElements(DeviceAlarms alarms) {
	String fieldValue = "art.field.alarms.getServerityAlarm.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// Every tagged element is compared, not just a pair. Each element whose integer tag equals the
	// severity is shown and the rest are hidden, so zero or several may end up visible. For
	// example, severity 2 shows the elements tagged 2 and hides those tagged 0, 1 or 3.
	for (SVGElement element : elements)
	    setAttribute(element, "display",
		    alarms.getServerityAlarm() == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none",
		    999);
    }

    private void updateFaceElements(VmsRotapanelStatus status) {
	String fieldValue = "art.field.status.face.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// Each element is shown only when its integer tag equals status.face. A face with no matching
	// tag leaves every tagged element hidden.
	for (SVGElement element : elements)
	    setAttribute(element, "display", status.face == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none",
		    999);
    }

    /**
     * The cast requires a VmsRotapanelCommands. The forbidden-face check runs after the faces are
     * drawn. Translation runs last, over every element with an art.translate attribute, after the
     * interval and hour texts have been written.
     */
    public void commands() {
	VmsRotapanelCommands commands = (VmsRotapanelCommands) getDeviceCommands();
	
	updateLightModeElements(commands);
	updateTestModeElements(commands);
	updateIntervalModeElements(commands);
	updateHourOfDayElements(commands);
	updateFaceElements(commands);

	checkForbiddenFace(getDevice());

	getElementsContainingField("art.translate").forEach(this::translateText);
    }

    @SuppressWarnings("unchecked")
    private void updateLightModeElements(VmsRotapanelCommands commands) {
	String fieldValue = "art.field.light.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement element1 = Stream.of(elements).filter(el -> "1".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement element2 = Stream.of(elements).filter(el -> "2".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	// This is a three-way choice in which values below 0 fall into the "0" case. For example,
	// light -1 shows element0, and light 3 shows none of the three. Each of the three tags must
	// exist, or get() throws.
	setAttribute(element0, "display", commands.light <= 0 ? "inline" : "none", 999);
	setAttribute(element1, "display", commands.light == 1 ? "inline" : "none", 999);
	setAttribute(element2, "display", commands.light == 2 ? "inline" : "none", 999);
    }

    @SuppressWarnings("unchecked")
    private void updateTestModeElements(VmsRotapanelCommands commands) {
	String fieldValue = "art.field.test.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement element1 = Stream.of(elements).filter(el -> "1".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement element2 = Stream.of(elements).filter(el -> "2".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	// This uses the same three-way rule as the light command, driven by commands.test: negatives
	// show element0, and values above 2 hide all.
	setAttribute(element0, "display", commands.test <= 0 ? "inline" : "none", 999);
	setAttribute(element1, "display", commands.test == 1 ? "inline" : "none", 999);
	setAttribute(element2, "display", commands.test == 2 ? "inline" : "none", 999);
    }
    
    @SuppressWarnings("unchecked")
    private void updateIntervalModeElements(VmsRotapanelCommands commands) {
	String fieldValue = "art.field.interval.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// Every element tagged ">0" is collected, so any number may share that state, including none.
	// The "-1" and "0" tags each need exactly one element, or get() throws.
	SVGElement[] elementEqualOrGreaterThan0 = Stream
		.of(elements)
		.filter(el -> ">0".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.toArray(SVGElement[]::new);

	SVGElement elementMinus1 = Stream.of(elements).filter(el -> "-1".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();
	
	// Worked cases: interval 5 shows the ">0" group and hides the other two, interval -1 shows
	// only elementMinus1, and interval -3 hides every one of them.
	Stream.of(elementEqualOrGreaterThan0)
		.forEach(el -> setAttribute(el, "display", commands.interval > 0 ? "inline" : "none", 999));
	setAttribute(elementMinus1, "display", commands.interval == -1 ? "inline" : "none", 999);
	setAttribute(element0, "display", commands.interval == 0 ? "inline" : "none", 999);
	
	// Text is written only for positive intervals, into the first element with
	// art.field.interval.text, which must exist. For example, 5 becomes "5 '". For other values
	// the previous text is left as it was.
	if (commands.interval > 0) 
	    setText(getElementsContainingField("art.field.interval.text").get(0),
		    String.valueOf(commands.interval) + " '");
    }
    
    @SuppressWarnings("unchecked")
    private void updateHourOfDayElements(VmsRotapanelCommands commands) {
	String fieldValue = "art.field.hourOfDay.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// The tag here is ">=0", so hour 0 counts as a set hour and shows this group. Compare
	// interval, where 0 has its own element.
	SVGElement[] elementEqualOrGreaterThan0 = Stream
		.of(elements)
		.filter(el -> ">=0".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.toArray(SVGElement[]::new);

	SVGElement elementMinus1 = Stream.of(elements).filter(el -> "-1".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();

	SVGElement elementMinus2 = Stream.of(elements).filter(el -> "-2".equals(el.getPresAbsolute(fieldValue).getStringValue()))
		.findAny().get();
	// Worked cases: hourOfDay 0 or 23 shows the ">=0" group, -1 and -2 each show their own
	// element, and -3 hides all of them.
	Stream.of(elementEqualOrGreaterThan0)
		.forEach(el -> setAttribute(el, "display", commands.hourOfDay >= 0 ? "inline" : "none", 999));
	setAttribute(elementMinus1, "display", commands.hourOfDay == -1 ? "inline" : "none", 999);
	setAttribute(elementMinus2, "display", commands.hourOfDay == -2 ? "inline" : "none", 999);
	
	// The hour is written unpadded, so 7 is shown as "7". The first element with
	// art.field.hourOfDay.text must exist.
	if (commands.hourOfDay >= 0)
	    setText(getElementsContainingField("art.field.hourOfDay.text").get(0),
		    String.valueOf(commands.hourOfDay));
    }

    private void updateFaceElements(VmsRotapanelCommands commands) {
	String fieldValue = "art.field.face.visibility";
	SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

	// This is the same integer-match rule as the status faces, but read from commands.face under
	// the art.field.face.visibility attribute.
	for (SVGElement element : elements)
	    setAttribute(element, "display",
		    commands.face == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none", 999);
    }

    /**
     * The device must be a VmsRotapanel for the cast. The element named "forbidden" is shown only
     * when the device information reports the commanded face as forbidden.
     */
    private void checkForbiddenFace(Device device) {
	
	VmsRotapanel panel = (VmsRotapanel)device;
	VmsRotapanelInformation information = panel.getDeviceInformation();
	VmsRotapanelCommands commands = (VmsRotapanelCommands) getDeviceCommands();
	
	boolean forbiddenFace = information.isForbiddenFace(commands.face);
	
	setAttribute("forbidden", "display", forbiddenFace ? "inline" : "none", 999);
    }
    
    private void translateText(SVGElement element) {	
	try {
	    // The current text is used as the message key, and its lookup result replaces it. Any
	    // exception leaves that element's text unchanged, so one failed lookup does not stop the
	    // forEach from translating the remaining elements.
	    setText(element, Shared.getMessage(getText(element)));
	}catch(Exception ex) {
	    /* Intentionally left blank */
	}
    }
}
