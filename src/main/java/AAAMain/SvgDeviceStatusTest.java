package AAAMain;

import Mocker.IDeviceMocker;

import art.client.GUI.components.pictures.svg.PanelScaleVectorGraphics;
import art.library.model.devices.Device;
import art.library.model.devices.DeviceCommands;
import art.library.model.devices.DeviceGraphicsRuntime;

import belvevia.maps.SVG.MyPanelDeviceStatusSvg;
import belvevia.mock.DeviceMocker;

import com.kitfox.svg.SVGDiagram;

import java.awt.Dimension;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Desk harness: opens a window on a mocker's SVG symbol and re-runs the mocker's script on it
 * every second, as the client would on each update of the device.
 */
public class SvgDeviceStatusTest {

    /**
     * The map symbol that ColorsMockerGoa draws, relative to the project root.
     */
    public static String mapPath = "svgs/Colors/map.svg";

    /**
     * The mocker stays the owner of the device; every tick asks it for the next state.
     */
    private final IDeviceMocker mocker;
    private final JComponent panel;
    /**
     * Set only in commands mode; refresh tells the two modes apart by whether this is null.
     */
    private DeviceGraphicsRuntime script;

    /**
     * Status mode: the device's status panel, given the symbol and the script class. Commands
     * mode: the symbol alone, and the script built once on the mocker's device and commands.
     */
    public SvgDeviceStatusTest(IDeviceMocker mocker, byte[] svg) throws Exception {
        this.mocker = mocker;
        DeviceMocker deviceMocker = mocker.getMocker();
        if (mocker.isStatusMode()) {
            MyPanelDeviceStatusSvg statusPanel = new MyPanelDeviceStatusSvg(deviceMocker.device);
            statusPanel.reload(svg);
            statusPanel.reload(mocker.getScriptClass());
            panel = statusPanel;
        } else {
            PanelScaleVectorGraphics graphics = new PanelScaleVectorGraphics();
            graphics.reload(svg);
            // The script class must declare a constructor taking exactly (Device, DeviceCommands,
            // SVGDiagram), or NoSuchMethodException ends the run. It is built once, so every tick
            // reuses it on the same diagram.
            script = (DeviceGraphicsRuntime) mocker.getScriptClass()
                    .getDeclaredConstructor(Device.class, DeviceCommands.class, SVGDiagram.class)
                    .newInstance(deviceMocker.device, deviceMocker.commands, graphics.getDiagram());
            panel = graphics;
        }
    }

    public JComponent getPanel() {
        return panel;
    }

    /**
     * One tick: the mocker updates its device, then the script draws it again.
     */
    public void refresh() {
        // The device moves on before anything draws, so each tick shows the new state.
        mocker.updateDevice(mocker.isStatusMode());
        // A null script means status mode, where the panel is always a MyPanelDeviceStatusSvg, so
        // the cast holds.
        if (script == null) {
            ((MyPanelDeviceStatusSvg) panel).reload();
        } else {
            script.commands();
            // The script only changes the diagram; the repaint is what puts the change on screen.
            panel.repaint();
        }
    }

    /**
     * The mocker named by its class name, or null where the class is no mocker.
     */
    static IDeviceMocker createMocker(String className) throws Exception {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException ex) {
            return null;
        }
        // A class that is no mocker gives null rather than a ClassCastException, so main prints
        // the usage line.
        if (!IDeviceMocker.class.isAssignableFrom(clazz)) {
            return null;
        }
        // The mocker needs a no-argument constructor; anything its constructor throws leaves main.
        return (IDeviceMocker) clazz.getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        // Any argument count other than one gives the usage line.
        IDeviceMocker mocker = args.length == 1 ? createMocker(args[0]) : null;
        if (mocker == null) {
            System.err.println("usage: SvgDeviceStatusTest <mocker class>, e.g. Albevel.Mockers.AlbevelMockerMap");
            System.exit(1);
        }
        // The path resolves against the working directory, so run from the project root.
        byte[] svg = Files.readAllBytes(Path.of(mocker.getFilePath()));
        SvgDeviceStatusTest test = new SvgDeviceStatusTest(mocker, svg);
        // The first tick runs before the window exists, so the panel opens on the first state.
        test.refresh();

        // The frame is built on the event thread. The Swing Timer also fires there, so ticks and
        // painting never overlap.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame(mocker.getClass().getSimpleName());
            // Closing the window ends the JVM, and with it the timer.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(test.getPanel());
            frame.setSize(new Dimension(400, 400));
            frame.setVisible(true);
            new Timer(1000, event -> test.refresh()).start();
        });
    }
}
