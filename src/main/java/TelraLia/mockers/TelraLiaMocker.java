/*
 * Builds a fixed ventilation zone for display tests. The constructor hands a new VentilationZone_2
 * to DeviceMocker, and updateDevice rebuilds its status, alarms and information from scratch. The
 * remaining overrides give the SVG symbol and the script class to draw it with.
 */
package TelraLia.mockers;

import Mocker.IDeviceMocker;

import TelraLia.TelraLiaMapNoHide;

import art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;
import art.library.model.devices.tunnel.ventilationzone.VentilationZone_2;

import belvevia.mock.DeviceMocker;

/**
 * Test double for a ventilation zone shown through TelraLiaMapNoHide, with alarms cleared
 * and the zone in automatic mode at level 0.
 */
public class TelraLiaMocker extends DeviceMocker implements IDeviceMocker {

   public TelraLiaMocker() {
        super(new VentilationZone_2("telraLia"));
    }

   @Override
   public TelraLiaMocker getMocker() {
       return this;
   }

   @Override
   public void updateDevice(final boolean active) {

        // The cast is needed because this class extends DeviceMocker without type arguments, so
        // the inherited device field is seen as a plain Device.
        var telraLia = (VentilationZone_2) this.device;
        // New status, alarm and information objects on every call mean no value from an earlier
        // update carries over.
        telraLia.status = new VentilationZoneStatus();
        telraLia.alarms = new VentilationZoneAlarms();
        telraLia.information = new VentilationZoneInformation();
        telraLia.information.number = 25;
        ((VentilationZoneStatus) telraLia.status).status = 1;
        ((VentilationZoneStatus) telraLia.status).mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_AUTO;

        // These run after the alarms object is replaced, so they clear flags on the fresh one.
        telraLia.setAlarm( "alarm_complete", false );
        telraLia.setAlarm( "alarm_offline", false );
        telraLia.setAlarm( "alarm_invalid", false );
        telraLia.setAlarm( "alarm_closing", false );
        telraLia.setAlarm( "alarm_opening", false );

        ((VentilationZoneStatus) telraLia.status).mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_AUTO;
        ((VentilationZoneStatus) telraLia.status).currentLevel = 0;

   }

    /**
     * The ventilation-zone symbol, relative to the project root.
     */
    @Override
    public String getFilePath() {
        return "svgs/TelraLia/ventilationZone.svg";
    }

    @Override
    public boolean isStatusMode() {
        return true;
    }

    @Override
    public Class getScriptClass() {
        // Returning the class rather than an instance leaves construction to whoever calls this.
        return TelraLiaMapNoHide.class;
    }
}
