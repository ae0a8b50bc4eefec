/*
 * Paints the small controller symbol of an SVG diagram from an M_Controller's state: a five-digit
 * number label and the fill, stroke and display attributes of the Background, Border, Alarm and
 * Icon elements. In status mode, status() paints green defaults and then hands each subcontroller
 * in the device status to statusSubcontroller(), or calls paintNoStatusAvailable() when there is
 * none. statusSubcontroller() applies its colours in a fixed order (base, alarm, mode,
 * communication), so each later step overrides the earlier ones. In commands mode, commands()
 * colours the symbol from the pending controller commands instead.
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
import art.library.model.devices.colors.controller.M.realtime.M_ControllerRealtimeSubcontroller;

import com.kitfox.svg.SVGDiagram;
import com.kitfox.svg.SVGElement;

public class ControllerMapSmall extends DeviceGraphicsRuntime {

    public ControllerMapSmall(Device device, SVGDiagram diagram) {
        super(device, diagram);
    }

    @Override
    public void status() {
        try {
            // The cast assumes the device is an M_Controller; any other device type throws
            // ClassCastException, which the catch at the end of this method prints.
            M_Controller controller = (M_Controller) getDevice();
            M_ControllerInformation controllerInformation = controller.getDeviceInformation();
            
            SVGElement background = getElement("Background");
            SVGElement border = getElement("Border");
            SVGElement alarm = getElement("Alarm");
            SVGElement icon = getElement("Icon");

            // %05d zero-pads the controller number to five digits, so 42 is shown as 00042, while
            // a number above 99999 is printed in full.
            setText("Text number", String.format("%05d", controllerInformation.number));

            // The defaults are painted before the status is read, so the symbol is already
            // coloured if a later step throws and the handler only prints the stack trace.
            setAttribute(background, "fill", "#00FF00");
            setAttribute(border, "stroke", "#008000");
            setAttribute(alarm, "display", "none");  
            setAttribute(icon, "fill", "#008000", 999);

            M_ControllerStatus controllerStatus = controller.getDeviceStatus();
            
            // A missing status or an empty subcontroller list gets the no-status colours.
            if (controllerStatus == null || controllerStatus.lsubcontroller.size() < 1) {
                paintNoStatusAvailable();
                return;
            }
            
            // Every subcontroller call repaints the same four elements from scratch, so with
            // several subcontrollers the symbol ends up showing the state of the last one in the
            // list.
            for (int i = 0; i < controllerStatus.lsubcontroller.size(); i++) {
                // An exception thrown inside statusSubcontroller() is caught by this method's
                // handler, leaving whatever colours were set up to that point.
                statusSubcontroller(controllerStatus.lsubcontroller.get(i).number);
            }
            
        } catch(Exception e) { e.printStackTrace();}
    }
    
    /**
     * Colours the symbol for the subcontroller with the given number; the status, realtime and
     * configuration lookups are each made only when the controller holds that part, otherwise the
     * local stays null.
     */
    public void statusSubcontroller(int subcontroller) {
        M_Controller controller = (M_Controller) getDevice();
        M_ControllerInformation controllerInformation = controller.getDeviceInformation();
        M_ControllerStatus controllerStatus = controller.getDeviceStatus();
        
        M_ControllerStatusSubcontroller subcontrollerStatus = null;
        M_ControllerRealtimeSubcontroller subcontrollerRealtime = null;
        M_SubcontrollerConfiguration subcontrollerConfiguration = null;
        
        if (controller.status != null)
            subcontrollerStatus = controller.getDeviceStatus().getStatusSubcontroller(subcontroller);
        if (controller.realtime != null)
            subcontrollerRealtime = controller.getDeviceRealtime().getRealtimeSubcontroller(subcontroller);
        if (controller.configuration != null)
            subcontrollerConfiguration = controller.getDeviceConfiguration().getSubcontroller(subcontroller);
        
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement alarm = getElement("Alarm");
        SVGElement icon = getElement("Icon");
        
        // init with successfull communitacion state
        setText("Text number", String.format("%05d", controllerInformation.number));
        
        // These magenta colours stay in place when colorsMode is not 0, 1 or 2, because the
        // default branch of the mode switch paints nothing.
        setAttribute(background, "fill", "#FF00FF");
        setAttribute(border, "stroke", "#800080");
        setAttribute(alarm, "display", "none");  
        setAttribute(icon, "fill", "#800080", 999);
        
        // override alarm state
        double strokeopacity = Math.pow(2, controller.getDeviceAlarms().getServerityAlarm())/ 32;
        // strokeopacity is 2^severity / 32, so severity 1 gives 0.0625, severity 3 gives 0.25 and
        // severity 5 gives 1.0; the red outline is only shown for a severity above zero.
        if (controller.getDeviceAlarms().getServerityAlarm() > 0) {
            setAttribute(alarm, "stroke", "#FF0000");
            setAttribute(alarm, "stroke-opacity", strokeopacity);
            setAttribute(alarm, "display", "inline");
        }
        
        
        // override mode state
        switch (subcontrollerStatus.colorsMode) {
            case 0:
                // intersection is not working
                setAttribute(background, "fill", "#808080");  
                setAttribute(icon, "fill", "#404040");
                setAttribute(border, "stroke", "#404040");
                break;
            case 1:
                // blinking mode
                setAttribute(background, "fill", "#FFFF00");
                setAttribute(icon, "fill", "#808000");
                setAttribute(border, "stroke", "#808000");
                break;
                
            // In normal mode the flags are checked in order of precedence: emergency (orange) wins
            // over manual user control, which wins over local control; both control flags give the
            // same blue, and green is used only when none of the three equals 1.
            case 2:
                // normal mode
                if (subcontrollerStatus.emergency == 1) {
                    setAttribute(background, "fill", "#FF8000");
                    setAttribute(icon, "fill", "#804000");
                    setAttribute(border, "stroke", "#804000");
                
                } else
                if (subcontrollerStatus.userControlManual == 1) {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(icon, "fill", "#000080");
                    setAttribute(border, "stroke", "#000080");
                    
                } else
                if (subcontrollerStatus.localControl == 1) {
                    setAttribute(background, "fill", "#0000FF");
                    setAttribute(icon, "fill", "#000080");
                    setAttribute(border, "stroke", "#000080");
                    
                } else {    
                    setAttribute(background, "fill", "#00FF00");
                    setAttribute(icon, "fill", "#008000");
                    setAttribute(border, "stroke", "#008000");
                    
                }
                break;
            default:
                break;
        }    
                    
        
        // overwride communication state
        if (controller.getStatus() == 7) {
                // Controller statuses 7 and 5 are checked last so they replace both the mode
                // colours and the alarm outline, which is hidden again in either case; any other
                // status keeps the mode and alarm result.
                setAttribute(background, "fill", "#FF00FF");
                setAttribute(icon, "fill", "#7C007C");
                setAttribute(border, "stroke", "#7C007C");  
                setAttribute(alarm, "display", "none");            
        } else
        if (controller.getStatus() == 5) {
                setAttribute(background, "fill", "#404040");  
                setAttribute(icon, "fill", "#404040");  
                setAttribute(border, "stroke", "#808080");  
                setAttribute(alarm, "display", "none");            
        } 
        
    }
    
    /**
     * Used when there is no status or it holds no subcontrollers; the alarm stays hidden and the
     * icon gets no 999 argument, unlike the other paths.
     */
    public void paintNoStatusAvailable() {
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement alarm = getElement("Alarm");
        SVGElement icon = getElement("Icon");
        
        // init with successfull communitacion state
        setText("Text number", String.format("%05d", getDevice().getDeviceInformation().number));
        
        // Magenta fill with a 7C007C icon and border, the same colours statusSubcontroller() uses
        // for controller status 7.
        setAttribute(background, "fill", "#FF00FF");
        setAttribute(alarm, "display", "none");  
        setAttribute(icon, "fill", "#7C007C");
        setAttribute(border, "stroke", "#7C007C");
        
    }
    
    @Override
    public void commands() {
        // The elements are looked up before the try block so the catch handler can still repaint
        // them.
        SVGElement background = getElement("Background");
        SVGElement border = getElement("Border");
        SVGElement alarm = getElement("Alarm");
        SVGElement icon = getElement("Icon");
        try {
            M_Controller controller = (M_Controller) getDevice();
            M_ControllerInformation controllerInformation = controller.getDeviceInformation();
            // The cast runs before anything is painted, so a commands object of another type sends
            // control straight to the catch handler.
            M_ControllerCommands commands = (M_ControllerCommands) getDeviceCommands();
            
            // override mode state
            setAttribute(background, "fill", "#FF00FF");
            setAttribute(border, "stroke", "#800080");
            setAttribute(alarm, "display", "none");  
            setAttribute(icon, "fill", "#800080", 999); 
            setText("Text number", String.format("%05d", controllerInformation.number));
            
            DeviceCommands deviceCommands = getDeviceCommands();
                        
            // An empty command set shows blue; with pending commands the colour follows the
            // requested colorsMode, and any value other than 0 or 1 is painted green like mode 2.
            if (!deviceCommands.isEmpty()) { 
                switch (commands.colorsMode) {
                    case 0:
                        setAttribute(background, "fill", "#808080");  
                        setAttribute(icon, "fill", "#404040");
                        setAttribute(border, "stroke", "#404040");
                        break;
                    case 1:
                        setAttribute(background, "fill", "#FFFF00");
                        setAttribute(icon, "fill", "#808000");
                        setAttribute(border, "stroke", "#808000");
                        break;
                    case 2:
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(icon, "fill", "#008000");
                        setAttribute(border, "stroke", "#008000");
                        break;
                    default:
                        setAttribute(background, "fill", "#00FF00");
                        setAttribute(icon, "fill", "#008000");
                        setAttribute(border, "stroke", "#008000");
                }
            } else {
                setAttribute(background, "fill", "#0000FF");
                setAttribute(icon, "fill", "#000080");
                setAttribute(border, "stroke", "#000080");  
                
            }
        } catch(Exception e) {
            // init with error state
            setAttribute(background, "fill", "#0000FF");
            // These error colours are the same blue as the empty-commands case, so a failure and
            // an empty command set look identical on the map.
            setAttribute(border, "stroke", "#000080");
            setAttribute(alarm, "display", "none");  
            setAttribute(icon, "fill", "#000080", 999);  
            setText("Text number", String.format("%05d", device.getDeviceInformation().number));       
        }
    }
    
    
}
