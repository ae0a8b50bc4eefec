/*
 * Draws the live state of a ventilation zone device onto its SVG symbol each time status() runs,
 * and hides the whole symbol when the zone is idle and has no alarm. The method casts the device's
 * status, information and alarms to the ventilation zone types. It writes the zone number, the
 * unsigned current level and a one-letter mode. It then recolors the background, border and icons
 * in stages, and each later stage can override an earlier one: baseline colors, a switch on the
 * status code, the alarm stroke, the level icons, and the final hiding step. Any exception is
 * caught and ignored, and the attributes already set stay as they are.
 */
package TelraLia;

import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphicsRuntime;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class TelraLiaMapHide extends DeviceGraphicsRuntime {

  public TelraLiaMapHide(Device device, SVGDiagram diagram)
  {
    super(device,diagram);
  }

  public void status() {
    try {
      Device device = getDevice();
      // The casts assume the device is a ventilation zone; any other type throws
      // ClassCastException, which the outer catch absorbs before anything is drawn.
      VentilationZoneStatus status = (VentilationZoneStatus) device.getDeviceStatus();
      VentilationZoneInformation info = (VentilationZoneInformation) device.getDeviceInformation();
      VentilationZoneAlarms alarms = (VentilationZoneAlarms) device.getDeviceAlarms();

      setAttribute("SVG", "display", "inline", 999);
      SVGElement Background = getElement("Background");
      SVGElement Border = getElement("Border");
      SVGElement Alarm = getElement("Alarm");
      SVGElement Text = getElement("Text number");
      SVGElement TextLevel = getElement("Text Level");
      SVGElement IconPositive = getElement("IconPositive");
      SVGElement IconNegative = getElement("IconNegative");
      SVGElement IconDeactivated = getElement("IconDeactivated");

      //common variables
      String modeText = "?";

      setText("Text number", String.valueOf(info.number));
      // %01d prints at least one digit and the replace drops the minus sign, so a level of -3
      // shows as "3"; the icons below carry the direction instead.
      setText("Text Level", String.format("%01d",status.currentLevel).replace("-",""));
      // Baseline colors; the switch, the alarm step and the level step below may each overwrite
      // them.
      setAttribute(Background, "fill", "#00FF00");
      setAttribute(Border, "stroke", "#800080");
      setAttribute(Alarm, "display", "none");

      //disable auxiliary icons
      setAttribute(IconPositive, "fill", "#007C00", 999);
      // All three icons start hidden with the #007C00 fill; only the level step further down shows
      // one of them again.
      setAttribute(IconNegative, "fill", "#007C00", 999);
      setAttribute(IconDeactivated, "display", "none", 999);
      setAttribute(IconNegative, "display", "none", 999);
      setAttribute(IconPositive, "display", "none", 999);

      // The mode label starts visible; status codes 4, 7 and 8 hide it and return, and the final
      // step hides it for an idle zone with no alarm.
      setAttribute("mode", "display", "inline");

      // Maps the mode constant to A, F or M; any other value keeps "?".
      if (status.mode == VentilationZoneStatus.VENTILATION_ZONE_MODE_AUTO){
        modeText = "A";
      }
      else if (status.mode == VentilationZoneStatus.VENTILATION_ZONE_MODE_FORCED){
        modeText = "F";
      }
      else if (status.mode == VentilationZoneStatus.VENTILATION_ZONE_MODE_MANUAL){
        modeText = "M";
      }
      else
        modeText = "?";

      setText("mode", modeText);

      try {
        // Codes 3, 5 and 6 only recolor and then go on to the later steps; codes 4, 7 and 8 paint
        // the background #FF00FF, hide the mode label and return, so the alarm, icon and hiding
        // steps never run for them; any other code keeps the baseline colors.
        switch (status.status) {
          case 3: {
            setAttribute(Background, "fill", "#00FF00");
            setAttribute(IconNegative, "fill", "#007C00", 999);
            setAttribute(IconPositive, "fill", "#007C00", 999);
            setAttribute(Border, "stroke", "#007C00", 999);
            break;
          }
          case 5:{
            setAttribute(Background, "fill", "#0000FF");
            setAttribute(IconNegative, "fill", "#000080");
            setAttribute(IconPositive, "fill", "#000080");
            setAttribute(Border, "stroke", "#000080");
            break;
          }
          case 6:{
            setAttribute(Background, "fill", "#B97A57");
            setAttribute(IconNegative, "fill", "#5A3B2A");
            setAttribute(IconPositive, "fill", "#5A3B2A");
            setAttribute(Border, "stroke", "#5A3B2A");
            break;
          }

          case 4:
          case 7:
          case 8:{
            setAttribute(Background, "fill", "#FF00FF");
            setAttribute("mode", "display", "none");
            return;
          }
        }
      }
      catch (Exception e) {}

      //alarms border
      try {
        // The opacity doubles with each severity step over a base of 32: severity 1 gives 2/32 =
        // 0.0625, severity 3 gives 8/32 = 0.25 and severity 5 gives 32/32 = 1.0.
        double alpha = ( Math.pow(2,alarms.getServerityAlarm()))/ 32f;

        if(alarms.getServerityAlarm() > 0 ) {
          setAttribute(Alarm, "stroke", "#FF0000");
          setAttribute(Alarm, "stroke-opacity", alpha);
          setAttribute(Alarm, "display", "inline");
        } else {
          // With no alarm, the border stroke is set back to #007C00, which replaces any color the
          // switch chose, such as #000080 for code 5.
          setAttribute(Border, "stroke", "#007C00");
          setAttribute(Border, "display", "inline");
          setAttribute(Border, "stroke-opacity", 1.0); //Full opaque
        }
      }
      catch (Exception e) {}

      // Icon displaysment
      try {
        // A positive level shows IconPositive and a negative level shows IconNegative. A level of
        // 0 shows IconDeactivated and greys the background and border, overriding the switch
        // colors; for example, code 5 at level 0 ends with a #808080 background.
        if (status.currentLevel > 0) {
          setAttribute(IconNegative, "display", "none", 999);
          setAttribute(IconPositive, "display", "inline", 999);
        } else if (status.currentLevel < 0) {
          setAttribute(IconPositive, "display", "none", 999);
          setAttribute(IconNegative, "display", "inline", 999);
        } else {
          setAttribute(IconDeactivated, "display", "inline");
          setAttribute(Background, "fill", "#808080");
          setAttribute(Border, "stroke", "#808080");
          setAttribute(TextLevel, "display", "none", 999);
          //IconDeactivated exists
          setAttribute(IconPositive, "display", "none", 999);
          setAttribute(IconNegative, "display", "none", 999);
        }
      }
      catch (Exception e) {}

      //find if hidding is necessary
      if( status.currentLevel ==0 && alarms.getServerityAlarm() <= 0 ) {

        // When the level is 0 and the severity is 0 or less, every direct child of the root
        // element and the mode label are hidden. This step sits outside the inner try blocks, so
        // an exception here is caught only by the outer catch.
        for(int i = 0; i < this.getElement("SVG").getNumChildren();i++) {
          this.setAttribute(getElement("SVG").getChild(i), "display", "none",999);
        }
        this.setAttribute("mode", "display", "none",999);
      }
    }
    catch (Exception e) {}
    return;
  }

}
