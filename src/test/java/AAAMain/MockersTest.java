/*
 * Checks what each mocker's script draws on its own symbol, with no device server. Each test
 * builds a Harness on a mocker, which reads the mocker's SVG file, builds SvgDeviceStatusTest in
 * status or commands mode, runs one refresh tick and keeps the drawn diagram. Values are read back
 * by element id, the inline style first and then the XML attribute, and compared as exact strings.
 * Elements with no id are found through tagged(), which searches the diagram by a custom attribute
 * and its value.
 */
package AAAMain;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * One test per mocker whose device needs no server: the mocker's state, drawn by its script on
 * its own symbol through the harness, gives the colours, visibility and texts checked here.
 */
class MockersTest {

    @Test
    void albevelMapStatus8IsMagenta() throws Exception {
        // One tick of the harness has already run here: the mocker has updated its device and the
        // script has drawn it.
        Harness h = new Harness(new Albevel.Mockers.AlbevelMockerMap());
        // Colours are compared as text, so case matters: "#FF00FF" would not match "#ff00ff".
        assertEquals("#FF00FF", h.get("background", "fill"));
        assertEquals("#7C007C", h.get("Icon", "fill"));
        assertEquals("#7C007C", h.get("border", "stroke"));
        // The device number 0, padded to four digits.
        assertEquals("0000", h.text("Information text"));
    }

    @Test
    void albevelStatusAspectShowsPositionLoopsLockAndSeverity() throws Exception {
        // Position 2 is down, lock 0 is the disabled lock, loops input and control are active,
        // and no alarm is set.
        Harness h = new Harness(new Albevel.Mockers.AlbevelMockerAspectStatus());
        // Both elements of each pair are checked, so the test proves that one is shown and the
        // other hidden, not merely that one is shown.
        assertEquals("inline", h.get("albevel-down", "display"));
        assertEquals("none", h.get("albevel-up", "display"));
        assertEquals("inline", h.get("lock_disabled", "display"));
        assertEquals("none", h.get("lock", "display"));
        assertEquals("#FFFF00", h.get("loop_input", "fill"));
        assertEquals("#C8C8C8", h.get("loop_output", "fill"));
        assertEquals("#FFFF00", h.get("loop_control", "fill"));
        assertEquals("Loop input", h.text("loop_input_text"));
        // alarm-0 shown and alarm-1 hidden stand for severity 0, since no alarm is set.
        assertEquals("inline", h.get("alarm-0", "display"));
        assertEquals("none", h.get("alarm-1", "display"));
    }

    @Test
    void albevelCommandsAspectShowsCommandedPosition() throws Exception {
        // A position command of 0 and no lock command: down, with the lock disabled.
        Harness h = new Harness(new Albevel.Mockers.AlbevelMockerAspectCommands());
        // A commands-mode mocker: the harness builds the script on the device, its commands and
        // the diagram, and calls commands() instead of reloading a status panel.
        assertEquals("inline", h.get("albevel-down", "display"));
        assertEquals("inline", h.get("lock-disabled", "display"));
        assertEquals("none", h.get("albevel-up", "display"));
        assertEquals("none", h.get("lock", "display"));
        assertEquals("none", h.get("unlock", "display"));
    }

    @Test
    void asfMapStatus3State8IsRedWithS52() throws Exception {
        // The offline alarm makes the severity 1.
        Harness h = new Harness(new Asf.mockers.AsfMockerMap());
        // Status 3 gives the red pair: bright red on the background, dark red on the border and
        // icon.
        assertEquals("#FF0000", h.get("background", "fill"));
        assertEquals("#7C0000", h.get("border", "stroke"));
        assertEquals("#7C0000", h.get("Icon", "fill"));
        assertEquals("inline", h.get("s52-left", "display"));
        assertEquals("none", h.get("cross", "display"));
        // The stroke width is compared as the text the symbol holds, so "1" would not match "1.0".
        assertEquals("1.0", h.get("alarm", "stroke-width"));
        assertEquals("0000", h.text("Information text"));
    }

    @Test
    void asfStatusAspectShowsBusLockAndSeverity() throws Exception {
        // State 7 is BUS, priority 256 keeps the lock on, brightness mode 0 hides the light, and
        // alarm_invalid makes the severity 1.
        Harness h = new Harness(new Asf.mockers.AsfMockerAspectStatus());
        assertEquals("inline", h.get("BUS", "display"));
        assertEquals("none", h.get("elements", "display"));
        assertEquals("inline", h.get("lock-on", "display"));
        assertEquals("none", h.get("light-on", "display"));
        assertEquals("none", h.get("Auto", "display"));
        assertEquals("inline", h.get("alarm-1", "display"));
        assertEquals("none", h.get("alarm-0", "display"));
    }

    @Test
    void asfCommandsAspectShowsBusAndLockOff() throws Exception {
        // State 7, no reset, priority 255, no liberate.
        Harness h = new Harness(new Asf.mockers.AsfMockerAspectCommands());
        assertEquals("inline", h.get("BUS", "display"));
        assertEquals("inline", h.get("lock-off", "display"));
        assertEquals("none", h.get("lock", "display"));
        assertEquals("none", h.get("restart", "display"));
        assertEquals("none", h.get("unlock", "display"));
    }

    @Test
    void belneToAsfCommandsAspectRunsBelneToScript() throws Exception {
        // BelneTo's script has no BUS: with state -1 nothing shows but lock-off, and BUS keeps
        // the look the symbol gives it.
        Harness h = new Harness(new BelneTo.Mockers.AsfMockerAspectCommands());
        // A second mocker is built only to read its script class, proving the harness ran
        // BelneTo's own script and not the Asf one.
        assertEquals(BelneTo.AsfCommandsAspect.class, new BelneTo.Mockers.AsfMockerAspectCommands().getScriptClass());
        assertEquals("inline", h.get("lock-off", "display"));
        assertEquals("none", h.get("lock", "display"));
        assertEquals("none", h.get("unlock", "display"));
        assertEquals("none", h.get("arrow", "display"));
    }

    @Test
    void belneToStatusAspectLightsTheBeacons() throws Exception {
        // One lit circuit at brightness 5, BUSVAO status 1 (auto), offline alarm: severity 1.
        Harness h = new Harness(new BelneTo.Mockers.BelneToMockerAspectStatus());
        // These symbol colours are lowercase, unlike the uppercase ones the other scripts write.
        assertEquals("#ffff00", h.get("Baliza_izq", "fill"));
        assertEquals("#ffff00", h.get("Baliza_drch", "fill"));
        assertEquals("inline", h.get("light-on", "display"));
        assertEquals("inline", h.get("Auto", "display"));
        assertEquals("none", h.get("Manual", "display"));
        assertEquals("inline", h.get("alarm-1", "display"));
    }

    @Test
    void belneToMapFirstUpdateIsRedWithoutAura() throws Exception {
        // The first update: status 3 and only an unlit circuit.
        Harness h = new Harness(new BelneTo.Mockers.BelneToMockerMap());
        assertEquals("#FF0000", h.get("Background", "fill"));
        assertEquals("#7C0000", h.get("Icon", "fill"));
        // The unlit circuit leaves the aura hidden.
        assertEquals("none", h.get("Aura", "display"));
        assertEquals("0000", h.text("Information text"));
    }

    @Test
    void brarirenMapIsGreenWithForbiddenFace() throws Exception {
        // Status 1, and face 1 is both current and forbidden.
        Harness h = new Harness(new Brariren.mockers.BrarirenMocker());
        // BrarirenMap's case 1: #00FF00 on the background and #007C00 on the icon and border.
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("#007C00", h.get("Icon", "fill"));
        assertEquals("#007C00", h.get("Border", "stroke"));
        // Face 1 is forbidden, so BrarirenMap sets forbidden to inline.
        assertEquals("inline", h.get("forbidden", "display"));
        // Device number 0, formatted by %1$04d to "0000".
        assertEquals("0000", h.text("Information text"));
    }

    @Test
    void brarirenAspectShowsFaceModesAndSeverity() throws Exception {
        // Face 1 (forbidden), light active, manual and test off, rotating, two alarms set.
        Harness h = new Harness(new Brariren.mockers.BrarirenAspectMocker());
        // These elements carry no id, so each is found by its tagged attribute and value; "1" and
        // "2" pick the elements for faces 1 and 2.
        assertEquals("inline", Harness.get(tagged(h, "art.field.status.face.visibility", "1"), "display"));
        assertEquals("none", Harness.get(tagged(h, "art.field.status.face.visibility", "2"), "display"));
        assertEquals("inline", Harness.get(tagged(h, "art.field.status.lightActive.visibility", "true"), "display"));
        assertEquals("inline", Harness.get(tagged(h, "art.field.status.manualControlActive.visibility", "false"), "display"));
        // "!=0" is matched as the literal attribute value in the symbol, not evaluated.
        assertEquals("inline", Harness.get(tagged(h, "art.field.status.rotationInterval.visibility", "!=0"), "display"));
        assertEquals("inline", Harness.get(tagged(h, "art.field.alarms.getServerityAlarm.visibility", "2"), "display"));
        assertEquals("inline", h.get("forbidden", "display"));
    }

    @Test
    void brarirenActionShowsCommandedIntervalAndFace() throws Exception {
        // Interval 15, hour -2 (any), face 0, which is not forbidden.
        Harness h = new Harness(new Brariren.mockers.BrarirenActionMocker());
        // The text element is tagged with the value "true"; its content carries the interval 15
        // followed by a minute mark.
        assertEquals("15 '", ((com.kitfox.svg.Tspan) tagged(h, "art.field.interval.text", "true")).getText().trim());
        assertEquals("none", Harness.get(tagged(h, "art.field.interval.visibility", "0"), "display"));
        // -2 is the value tagged on the element for any hour, and it shows because the commanded
        // hour is -2.
        assertEquals("inline", Harness.get(tagged(h, "art.field.hourOfDay.visibility", "-2"), "display"));
        assertEquals("inline", Harness.get(tagged(h, "art.field.face.visibility", "0"), "display"));
        assertEquals("none", Harness.get(tagged(h, "art.field.face.visibility", "1"), "display"));
        // Face 0 is not forbidden, so the forbidden element stays hidden in commands mode too.
        assertEquals("none", h.get("forbidden", "display"));
    }

    @Test
    void colorsMockerStatus7IsSolidMagenta() throws Exception {
        Harness h = new Harness(new Colors.Mockers.ColorsMocker());
        assertEquals("#FF00FF", h.get("Background", "fill"));
        assertEquals("#FF00FF", h.get("Border", "stroke"));
        // This symbol pads the number to five digits, where the Information text symbols use four.
        assertEquals("00025", h.text("Text number"));
    }

    @Test
    void colorsMapHideStatus7ShowsTheGreenSymbol() throws Exception {
        Harness h = new Harness(new Colors.Mockers.ColorsMockerHide());
        assertEquals("#00FF00", h.get("Background", "fill"));
        // The dark shade here is #008000, not the #7C-based shades the other scripts use.
        assertEquals("#008000", h.get("Border", "stroke"));
        assertEquals("#008000", h.get("Icon", "fill"));
        assertEquals("inline", h.get("Alarm", "display"));
        assertEquals("00025", h.text("Text number"));
    }

    @Test
    void controllerMapDrawsTheControllerOfTheDeviceFile() throws Exception {
        // Subcontroller 1 in normal colours mode, plan 4 of the configuration, realtime phase 2
        // at second 45 of 90, adjusting up.
        Harness h = new Harness(new Controller.mockers.ControllerMockerMap());
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("00042", h.text("Text number"));
        // S4t+ and 2:45+ follow from plan 4, phase 2, second 45 and the upward adjustment
        // described above.
        assertEquals("S4t+", h.text("Text information"));
        assertEquals("2:45+", h.text("Text elapsed"));
        assertEquals("#0000FF", h.get("Run", "fill"));
    }

    @Test
    void controllerMapSmallDrawsTheControllerOfTheDeviceFile() throws Exception {
        Harness h = new Harness(new Controller.mockers.ControllerMockerMapSmall());
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("#008000", h.get("Icon", "fill"));
        assertEquals("none", h.get("Alarm", "display"));
        assertEquals("00042", h.text("Text number"));
    }

    @Test
    void customsStatus1IsGreen() throws Exception {
        Harness h = new Harness(new Customs.mockers.CustomsMocker());
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("#007C00", h.get("Icon", "fill"));
        assertEquals("#007C00", h.get("Border", "stroke"));
        assertEquals("0000", h.text("Information text"));
    }

    @Test
    void meteoStatus7IsMagentaWithClearWeather() throws Exception {
        Harness h = new Harness(new Meteo.Mockers.MeteoMockerMap());
        assertEquals("#FF00FF", h.get("Background", "fill"));
        assertEquals("#7C007C", h.get("Border", "stroke"));
        assertEquals("none", h.get("Aura", "display"));
        assertEquals("inline", h.get("Present weather clear", "display"));
        assertEquals("#800080", h.get("Present weather clear", "fill"));
        assertEquals("none", h.get("Present weather wind", "display"));
    }

    @Test
    void pvvStatus3State0HidesTheSpeed() throws Exception {
        Harness h = new Harness(new Pvv.mockers.PvvMockerMap());
        assertEquals("#FF0000", h.get("Background", "fill"));
        assertEquals("#7C0000", h.get("Border", "stroke"));
        // The speed text is still written as 80 while its element is hidden, so text and
        // visibility are set apart.
        assertEquals("80", h.text("text-1"));
        assertEquals("none", h.get("text-1", "display"));
        assertEquals("none", h.get("Aura", "display"));
    }

    @Test
    void telraLiaLevel0ShowsDeactivated() throws Exception {
        Harness h = new Harness(new TelraLia.mockers.TelraLiaMocker());
        // This number has no padding.
        assertEquals("25", h.text("Text number"));
        assertEquals("A", h.text("mode"));
        assertEquals("#808080", h.get("Background", "fill"));
        assertEquals("#404040", h.get("Border", "stroke"));
        assertEquals("inline", h.get("IconDeactivated", "display"));
        assertEquals("none", h.get("IconPositive", "display"));
        assertEquals("none", h.get("Text Level", "display"));
    }

    @Test
    void telraLiaHideLevel1ShowsPositive() throws Exception {
        Harness h = new Harness(new TelraLia.mockers.TelraLiaMockerHide());
        assertEquals("M", h.text("mode"));
        assertEquals("1", h.text("Text Level"));
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("#007C00", h.get("Border", "stroke"));
        assertEquals("inline", h.get("IconPositive", "display"));
        assertEquals("none", h.get("IconDeactivated", "display"));
    }

    @Test
    void vehiclePaintedBorderIsGreenAndShown() throws Exception {
        Harness h = new Harness(new Vehicle.mockers.VehicleMockerMapPaintedBorder());
        // The text is compared with its mixed case exactly as the mocker gives it.
        assertEquals("TESt", h.text("Information text"));
        assertEquals("#00FF00", h.get("Background", "fill"));
        assertEquals("#007C00", h.get("Border", "stroke"));
        assertEquals("inline", h.get("Icon", "display"));
    }

    @Test
    void vehicleWhiteBorderKeepsTheBorder() throws Exception {
        Harness h = new Harness(new Vehicle.mockers.VehicleMockerMapWhiteBorder());
        assertEquals("#007C00", h.get("Icon", "fill"));
        // With a white border the script leaves the stroke black while the icon still takes the
        // dark green.
        assertEquals("#000000", h.get("Border", "stroke"));
        assertEquals("inline", h.get("Background", "display"));
    }

    @Test
    void welnoRioStatus3IsRed() throws Exception {
        Harness h = new Harness(new WelnoRio.mockers.WelnoRioMockerMap());
        // Element ids are case sensitive: this symbol, like the Albevel and Asf map symbols, uses
        // lowercase background and border.
        assertEquals("#FF0000", h.get("background", "fill"));
        assertEquals("#7C0000", h.get("Icon", "fill"));
        assertEquals("#7C0000", h.get("border", "stroke"));
    }

    /**
     * A runtime with a null device is built only to search the diagram; get(0) takes the first
     * element with that attribute and value and throws when none is found.
     */
    private static com.kitfox.svg.SVGElement tagged(Harness h, String attribute, String value) {
        return new art.library.model.devices.DeviceGraphicsRuntime(null, h.diagram).getElements(attribute, value).get(0);
    }
}
