/*
 * Shows a device's status picture in a titled panel. The constructor builds the title and SVG
 * view, then fetches the device's "status" SVG through a device invoke. reload() re-applies the
 * device to the current diagram, either with DeviceGraphics.revalidate or by building a fresh
 * instance of a script class set through reload(Class) and calling its status method. timer()
 * drives the latest instance's timer method and repaints. Errors in loading and scripting are
 * swallowed, so a failure leaves the picture as it was.
 */
package belvevia.maps.SVG;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;
import art.client.invokes.Invokes;
import art.client.models.Shared;
import art.library.gui.flat.FlatPanel;
import art.library.gui.flat.FlatTitle;
import art.library.interop.InteropParameter;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceGraphics;
import art.library.model.devices.vms.general.VmsGeneral;

import com.kitfox.svg.SVGDiagram;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.lang.reflect.Method;

public class MyPanelDeviceStatusSvg extends FlatPanel {

    private Device device;
    private PanelScaleVectorGraphics panelScaleVectorGraphics;
    private int dimensionHeight;
    private int dimensionWidth;
    private String titleString;
    private boolean loadedSVG = false;
    private FlatTitle title;
    private Object scriptClassInstance = null;
    private Class scriptClass = null;
    private boolean even = false;

    public MyPanelDeviceStatusSvg(final Device device) {

        this.device = device;
        this.titleString = Shared.getMessage("Aspect");
        this.dimensionHeight = 0;
        this.dimensionWidth = 0;

        // initialise must run first: loadSVG hands the bytes to reload(byte[]), which does nothing
        // while the SVG view is still null.
        initialise();
        loadSVG();

    }

    public void reload(byte[] dataSVG) {

        if(panelScaleVectorGraphics != null) {
            panelScaleVectorGraphics.reload(dataSVG);
        }

    }

    /**
     * Only stores the class. It takes effect on the next reload(), and null switches back to
     * DeviceGraphics.revalidate.
     */
    public void reload(Class scriptClass){
        this.scriptClass = scriptClass;
    }

    public void reload() {

        // Starting from false, the first call sets it to true, so the script's timer runs on calls
        // 1, 3, 5 and so on.
        even = !even;
        var diagram = panelScaleVectorGraphics.getDiagram();

        if (diagram != null) {
            if (scriptClass == null){
                this.scriptClassInstance = DeviceGraphics.revalidate(diagram,device);
            }
            else {
                try {

                    // The class needs a constructor taking exactly (Device, SVGDiagram), and a new
                    // instance replaces the previous one on every reload. If lookup or
                    // construction throws, the outer catch keeps the older instance.
                    var constructor = scriptClass.getDeclaredConstructor(Device.class, SVGDiagram.class);

                    this.scriptClassInstance = constructor.newInstance(device, diagram);

                    // The script's timer only runs on every second reload
                    if(even) {
                        try {
                            var timerMethod = this.scriptClassInstance.getClass()
                                    .getDeclaredMethod("timer");

                            timerMethod.invoke(this.scriptClassInstance);
                        } catch (Exception ignore) {}
                    }

                    // Runs on every reload whether or not timer ran. A missing or failing timer is
                    // caught separately and does not stop this step.
                    var statusMethod = this.scriptClassInstance.getClass()
                            .getDeclaredMethod("status");

                    statusMethod.invoke( this.scriptClassInstance);

                } catch (Exception ignore) {

                }
            }
        }

        repaint();

    }

    public void timer() {

        try {
            if( this.scriptClassInstance != null) {
                // getDeclaredMethod finds only methods declared in the instance's own class, not
                // inherited ones. If none is found, the exception is swallowed and the repaint
                // below still happens.
                Method method = this.scriptClassInstance.getClass().getDeclaredMethod("timer");
                method.invoke(this.scriptClassInstance);
            }
        }catch (Exception ignore){

        }

        if(panelScaleVectorGraphics != null) {
            panelScaleVectorGraphics.repaint();
        }

    }

    private void initialise() {

        try {

            if (panelScaleVectorGraphics == null) {
                panelScaleVectorGraphics = new PanelScaleVectorGraphics();
                panelScaleVectorGraphics.disableOptionLayers();
                panelScaleVectorGraphics.disableOptionDevices();
                panelScaleVectorGraphics.repaint();
            }

            // Width and height are still 0 here. Their setters only store values and do not call
            // setMinimumSize again.
            this.setMinimumSize(new Dimension(dimensionWidth, dimensionHeight));
            this.setLayout(new BorderLayout());
            this.title = new FlatTitle(titleString, 26);

            this.add(title, BorderLayout.NORTH);
            this.add(panelScaleVectorGraphics, BorderLayout.CENTER);

        }catch (Exception ex){}
    }

    public String getTitleString() {
        return titleString;
    }

    public void setTitleString(String text) {
        this.titleString = text;
        // Relies on initialise having created title; if that failed, this throws.
        this.title.setText(this.titleString);
    }

    public int getDimensionHeight() {
        return dimensionHeight;
    }

    public void setDimensionHeight(int dimensionHeight) {
        this.dimensionHeight = dimensionHeight;
    }

    public int getDimensionWidth() {
        return dimensionWidth;
    }

    public void setDimensionWidth(int dimensionWidth) {
        this.dimensionWidth = dimensionWidth;
    }

    public void loadSVG() {

        if (!loadedSVG) {

            try {

                // 5000 is the default wait passed to device.invoke. It is raised to 120000 for a
                // VmsGeneral whose device information has dgtmat set.
                int timeout = 5000;

                if (device instanceof VmsGeneral) {

                    VmsGeneral vms = ((VmsGeneral) device);

                    if (vms.getDeviceInformation().dgtmat != null) {
                        timeout = 120000;
                    }
                }

                var parameters = Invokes.getParameters(
                        "unknown",
                        "getScalableVectorGraphics",
                        new InteropParameter[]{new InteropParameter("name", "status")});

                var response = device.invoke("get", parameters, timeout, Shared.isConnectionExternal);
                var dataSVG = (byte[]) response.getValue()[0];

                // Only a non-empty reply marks the load as done. An empty reply or any exception
                // leaves loadedSVG false, so a later call tries again.
                if (dataSVG.length > 0) {
                    reload(dataSVG);
                    loadedSVG = true;
                }
            } catch (Exception ignore) {
            }
        }

    }

}
