/*
 * Supplies a fixed Pvv_2 device, the svgs/Pvv/pvv.svg drawing and the PvvMap script, for rendering
 * in status mode.
 */
package Pvv.mockers;

import Mocker.IDeviceMocker;

import Pvv.PvvMap;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.vms.pvv.PvvAlarms;
import art.library.model.devices.vms.pvv.PvvInformation;
import art.library.model.devices.vms.pvv.PvvStatus;
import art.library.model.devices.vms.pvv.Pvv_2;

import belvevia.mock.DeviceMocker;

public class PvvMockerMap extends DeviceMocker implements IDeviceMocker {
    
    public PvvMockerMap() {
        super(new Pvv_2("pvv"));
    }
    
    @Override
    public PvvMockerMap getMocker() {
        return this;
    }
    
    @Override
    public void updateDevice(boolean active) {
        Pvv_2 pvv = (Pvv_2) device;
        // Each call replaces the status, alarms, information and realtime objects, whatever the
        // active flag is, so every call resets to state 0, speed 80, status 3 and five cleared
        // alarms. With state 0, PvvMap.status() hides both speed texts and the aura, so speed 80
        // is not displayed.
        pvv.status = new PvvStatus();
        
        pvv.getDeviceStatus().state = 0;
        pvv.getDeviceStatus().speed = 80;
        
        pvv.alarms = new PvvAlarms();
        
        pvv.information = new PvvInformation();

        ((PvvStatus)pvv.status).status = 3;
        pvv.setAlarm("alarm_complete", false);
        pvv.setAlarm("alarm_offline", false);
        pvv.setAlarm("alarm_invalid", false);
        pvv.setAlarm("alarm_closing", false);
        pvv.setAlarm("alarm_opening", false);

        pvv.realtime = new BarrierRealtime();
    }
    
    @Override
    public String getFilePath() {
        return "svgs/Pvv/pvv.svg";
    }
    
    @Override
    public boolean isStatusMode() {
        return true;
    }
    
    @Override
    public Class getScriptClass() {
        return PvvMap.class;
    }
}
