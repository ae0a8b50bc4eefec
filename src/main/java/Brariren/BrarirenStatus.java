/*
 * Shows or hides SVG elements to mirror one rotating-panel device, by setting each element's
 * "display" to "inline" or "none". The host calls status() to reflect the VmsRotapanelStatus
 * fields, the alarm severity and whether the current face is forbidden. It calls commands() to
 * reflect the pending VmsRotapanelCommands. Each private updater looks up the elements tagged with
 * one presentation field and compares the tag's value with one device value. The device, the
 * diagram and the element and attribute helpers all come from DeviceGraphicsRuntime.
 */
package Brariren;

import art.client.models.Shared;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceAlarms;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.vms.rotapanel.VmsRotapanel;
import art.library.model.devices.vms.rotapanel.VmsRotapanelCommands;
import art.library.model.devices.vms.rotapanel.VmsRotapanelInformation;
import art.library.model.devices.vms.rotapanel.VmsRotapanelStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

import java.util.List;
import java.util.stream.Stream;

/**
 * Drives an SVG diagram from a brariren device: status() maps the device status and alarms onto
 * element visibility, commands() maps the pending commands. Elements are found by custom
 * presentation fields, and "display" is set to "inline" or "none".
 */
public class BrarirenStatus extends DeviceGraphicsRuntime {

    /**
     * The device and diagram go to the base class, which getDevice(), getDeviceCommands() and the
     * element lookups below read from.
     */
    public BrarirenStatus(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    /**
     * The cast means a device whose status is not a VmsRotapanelStatus throws ClassCastException.
     * The updaters run one after another and none of them catches exceptions. So if one throws,
     * for example because a required element is missing, the rest of this call is skipped,
     * including the alarm update and translation.
     */
    public void status() {
        Device device = getDevice();
        VmsRotapanelStatus status = (VmsRotapanelStatus) device.getDeviceStatus();

        updateFaceElements(status);
        updateLightModeElements(status);
        updateControlModeElements(status);
        updateTestModeElements(status);
        updateRotationIntervalElements(status);
        updateAlarmlElements(device.getDeviceAlarms());
        checkForbiddenFace(device);

        // Translation runs after all visibility changes. Each element's current text is passed to
        // Shared.getMessage and the result is written back in place.
        List<SVGElement> elements = getElementsContainingField("art.tranlsate");
        for (SVGElement element : elements)
            translateText(element);
    }

    /**
     * Expects one element whose tag reads "true" and one whose tag reads "false". If several
     * match, findAny() picks one and the others keep whatever display they had. If either is
     * absent, get() throws NoSuchElementException.
     */
    private void updateLightModeElements(VmsRotapanelStatus status) {
        String fieldValue = "art.field.status.lightActive.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement elementActive = Stream.of(elements).filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement elementInactive = Stream.of(elements).filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(elementActive, "display", status.lightActive ? "inline" : "none", 999);
        setAttribute(elementInactive, "display", status.lightActive ? "none" : "inline", 999);
    }

    /**
     * Uses the same true/false pairing as the light updater, driven by manualControlActive, so the
     * same rule about missing or duplicate elements applies.
     */
    private void updateControlModeElements(VmsRotapanelStatus status) {
        String fieldValue = "art.field.status.manualControlActive.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement elementActive = Stream.of(elements).filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement elementInactive = Stream.of(elements).filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(elementActive, "display", status.manualControlActive ? "inline" : "none", 999);
        setAttribute(elementInactive, "display", status.manualControlActive ? "none" : "inline", 999);
    }

    /**
     * Uses the same true/false pairing again, driven by turnTestActive.
     */
    private void updateTestModeElements(VmsRotapanelStatus status) {
        String fieldValue = "art.field.status.turnTestActive.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement elementActive = Stream.of(elements).filter(el -> "true".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement elementInactive = Stream.of(elements).filter(el -> "false".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(elementActive, "display", status.turnTestActive ? "inline" : "none", 999);
        setAttribute(elementInactive, "display", status.turnTestActive ? "none" : "inline", 999);
    }

    /**
     * The tags read "!=0" and "0", but the test is rotationInterval > 0. So 15 shows the "!=0"
     * element, while both 0 and -3 show the "0" element.
     */
    private void updateRotationIntervalElements(VmsRotapanelStatus status) {
        String fieldValue = "art.field.status.rotationInterval.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement elementActive = Stream.of(elements).filter(el -> "!=0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement elementInactive = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(elementActive, "display", status.rotationInterval > 0 ? "inline" : "none", 999);
        setAttribute(elementInactive, "display", status.rotationInterval > 0 ? "none" : "inline", 999);
    }

    /**
     * Every tagged element is handled, not just a pair. Each is shown only when its integer tag
     * equals the alarm severity. If nothing matches, all are hidden; several elements with the
     * same value are all shown; having no tagged elements does nothing.
     */
    private void updateAlarmlElements(DeviceAlarms alarms) {
        String fieldValue = "art.field.alarms.getServerityAlarm.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // устанавливаем видимость всех элементов управления в соответствии с alarms
        for (SVGElement element : elements)
            setAttribute(element, "display",
                    (alarms.getServerityAlarm() == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none"),
                    999);
    }

    /**
     * Face 2 shows every element tagged 2 and hides those tagged 1, 3 and so on. Unlike the pair
     * updaters, a missing tag value throws nothing and simply leaves nothing shown.
     */
    private void updateFaceElements(VmsRotapanelStatus status) {
        String fieldValue = "art.field.status.face.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // устанавливаем видимость всех по порядку в соответствии с face
        for (SVGElement element : elements)
            setAttribute(element, "display",
                    (status.face == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none"),
                    999);
    }

    /**
     * The cast requires getDeviceCommands() to return a VmsRotapanelCommands. These overloads read
     * their own fields, such as "art.field.light.visibility", so their tags never overlap with the
     * status tags above.
     */
    public void commands() {
        VmsRotapanelCommands commands = (VmsRotapanelCommands)getDeviceCommands();
        updateLightModeElements(commands);
        updateTestModeElements(commands);
        updateIntervalModeElements(commands);
        updateHourOfDayElements(commands);
        updateFaceElements(commands);
    }
    /**
     * A three-way selector. A light value of 0 or below shows element "0", 1 and 2 show their own
     * element, and any value above 2, such as 3, hides all three. All three elements must exist or
     * get() throws.
     */
    private void updateLightModeElements(VmsRotapanelCommands commands) {
        String fieldValue = "art.field.light.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement element1 = Stream.of(elements).filter(el -> "1".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement element2 = Stream.of(elements).filter(el -> "2".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(element0, "display", (commands.light <= 0 ? "inline" : "none"), 999);
        setAttribute(element1, "display", (commands.light == 1 ? "inline" : "none"), 999);
        setAttribute(element2, "display", (commands.light == 2 ? "inline" : "none"), 999);
    }
    /**
     * The same three-way selector, driven by commands.test. For example, test = -1 shows "0" and
     * test = 5 shows none.
     */
    private void updateTestModeElements(VmsRotapanelCommands commands) {
        String fieldValue = "art.field.test.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement element1 = Stream.of(elements).filter(el -> "1".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement element2 = Stream.of(elements).filter(el -> "2".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        setAttribute(element0, "display", (commands.test <= 0 ? "inline" : "none"), 999);
        setAttribute(element1, "display", (commands.test == 1 ? "inline" : "none"), 999);
        setAttribute(element2, "display", (commands.test == 2 ? "inline" : "none"), 999);
    }
    /**
     * Values -1 and 0 each need exactly one element, found with get(). The ">0" group may hold any
     * number of elements, including none, because it is collected with toArray.
     */
    private void updateIntervalModeElements(VmsRotapanelCommands commands) {
        String fieldValue = "art.field.interval.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement[] elementEqualOrGreaterThan0 = Stream.of(elements).filter(el -> ">0".equals(el.getPresAbsolute(fieldValue).getStringValue())).toArray(SVGElement[]::new);
        SVGElement elementMinus1 = Stream.of(elements).filter(el -> "-1".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement element0 = Stream.of(elements).filter(el -> "0".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        Stream.of(elementEqualOrGreaterThan0).forEach(el -> setAttribute(el, "display", (commands.interval > 0 ? "inline" : "none"), 999));
        setAttribute(elementMinus1, "display", (commands.interval == -1 ? "inline" : "none"), 999);
        setAttribute(element0, "display", (commands.interval == 0 ? "inline" : "none"), 999);

        // заполняем значение интервала
        if (commands.interval > 0)
            setText(getElementsContainingField("art.field.interval.text").get(0), String.valueOf(commands.interval) + " '");
    }
    /**
     * Any hour of 0 or more shows the ">=0" group, while -1 and -2 each select their own required
     * element. A value below -2 hides everything.
     */
    private void updateHourOfDayElements(VmsRotapanelCommands commands) {
        String fieldValue = "art.field.hourOfDay.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // выбираем элементы для показа и скрытия
        SVGElement[] elementEqualOrGreaterThan0 = Stream.of(elements).filter(el -> ">=0".equals(el.getPresAbsolute(fieldValue).getStringValue())).toArray(SVGElement[]::new);
        SVGElement elementMinus1 = Stream.of(elements).filter(el -> "-1".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();
        SVGElement elementMinus2 = Stream.of(elements).filter(el -> "-2".equals(el.getPresAbsolute(fieldValue).getStringValue())).findAny().get();

        // обновляем отображение
        Stream.of(elementEqualOrGreaterThan0).forEach(el -> setAttribute(el, "display", (commands.hourOfDay >= 0 ? "inline" : "none"), 999));
        setAttribute(elementMinus1, "display", (commands.hourOfDay == -1 ? "inline" : "none"), 999);
        setAttribute(elementMinus2, "display", (commands.hourOfDay == -2 ? "inline" : "none"), 999);

        // заполняем час
        if (commands.hourOfDay >= 0)
            setText(getElementsContainingField("art.field.hourOfDay.text").get(0), String.valueOf(commands.hourOfDay));
    }
    /**
     * Mirrors the status face updater, but reads commands.face and its own
     * "art.field.face.visibility" tag.
     */
    private void updateFaceElements(VmsRotapanelCommands commands) {
        String fieldValue = "art.field.face.visibility";

        SVGElement[] elements = getElementsContainingField(fieldValue).toArray(new SVGElement[0]);

        // устанавливаем видимость всех по порядку в соответствии с face
        for (SVGElement element : elements)
            setAttribute(element, "display",
                    (commands.face == element.getPresAbsolute(fieldValue).getIntValue() ? "inline" : "none"),
                    999);
    }

    /**
     * Casts the device itself to VmsRotapanel to reach the typed information and status. It asks
     * the information whether the current face is forbidden, then toggles the single element
     * addressed as "forbidden" instead of a field-tagged group.
     */
    private void checkForbiddenFace(Device device) {
        VmsRotapanel panel = (VmsRotapanel)device;

        VmsRotapanelInformation information = panel.getDeviceInformation();
        VmsRotapanelStatus status = panel.getDeviceStatus();

        boolean forbiddenFace = information.isForbiddenFace(status.face);

        setAttribute("forbidden", "display", forbiddenFace ? "inline" : "none", 999);
    }

    /**
     * Any Exception from reading, looking up or writing the text is swallowed, so the element
     * keeps its untranslated text.
     */
    private void translateText(SVGElement element) {
        try {
            setText(element, Shared.getMessage(getText(element)));
        } catch (Exception ignored) {}
    }
}
