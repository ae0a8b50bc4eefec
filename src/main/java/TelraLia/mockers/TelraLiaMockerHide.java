/*
 * Builds the same ventilation zone as TelraLiaMocker for display tests, rebuilding status, alarms
 * and information on each updateDevice call, and pairs it with the TelraLiaMapHide script class
 * and the shared symbol file.
 */
package TelraLia.mockers;

import Mocker.IDeviceMocker;

import TelraLia.TelraLiaMapHide;

import art.library.model.devices.tunnel.ventilationzone.VentilationZoneAlarms;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneInformation;
import art.library.model.devices.tunnel.ventilationzone.VentilationZoneStatus;
import art.library.model.devices.tunnel.ventilationzone.VentilationZone_2;

import belvevia.mock.DeviceMocker;

/**
 * Same device as TelraLiaMocker, but drawn through TelraLiaMapHide, with the zone in
 * manual mode at level 1.
 */
public class TelraLiaMockerHide extends DeviceMocker implements IDeviceMocker {

   public TelraLiaMockerHide() {
        super(new VentilationZone_2("telraLia"));
    }

   @Override
   public TelraLiaMockerHide getMocker() {
       return this;
   }

   @Override
   public void updateDevice(final boolean active) {

        // The superclass is used without type arguments, so device is seen as a plain Device,
        // hence the cast.
        var telraLia = (VentilationZone_2) this.device;
        // Fresh objects on each call keep the result independent of earlier updates. Unlike
        // TelraLiaMocker, mode is set only once here, after the alarm flags.
        telraLia.status = new VentilationZoneStatus();
        telraLia.alarms = new VentilationZoneAlarms();
        telraLia.information = new VentilationZoneInformation();
        telraLia.information.number = 25;
        ((VentilationZoneStatus) telraLia.status).status = 1;

        telraLia.setAlarm( "alarm_complete", false );
        telraLia.setAlarm( "alarm_offline", false );
        telraLia.setAlarm( "alarm_invalid", false );
        telraLia.setAlarm( "alarm_closing", false );
        telraLia.setAlarm( "alarm_opening", false );

       ((VentilationZoneStatus) telraLia.status).mode = VentilationZoneStatus.VENTILATION_ZONE_MODE_MANUAL;
       ((VentilationZoneStatus) telraLia.status).currentLevel = 1;

   }

    /**
     * The same ventilation-zone symbol as TelraLiaMocker, relative to the project root.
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
        // Returning the class, not an instance, leaves construction to whoever calls this.
        return TelraLiaMapHide.class;
    }
}
