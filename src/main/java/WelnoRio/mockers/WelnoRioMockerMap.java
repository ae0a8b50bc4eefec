/*
 * Builds a RedEnforcement_2 device named welnoRio for rendering with the redenforcement SVG in
 * status mode, resetting its alarms and information on every update.
 */
package WelnoRio.mockers;

import Mocker.IDeviceMocker;

import WelnoRio.WelnoRioMap;

import art.library.model.devices.barrier.BarrierRealtime;
import art.library.model.devices.gost.red.RedEnforcementAlarms;
import art.library.model.devices.gost.red.RedEnforcementInformation;
import art.library.model.devices.gost.red.RedEnforcementStatus;
import art.library.model.devices.gost.red.RedEnforcement_2;

import belvevia.mock.DeviceMocker;

/**
 * Test mocker that supplies a fixed red-enforcement device to WelnoRioMap in status mode.
 */
public class WelnoRioMockerMap extends DeviceMocker implements IDeviceMocker {
    
    public WelnoRioMockerMap() {
        super(new RedEnforcement_2("welnoRio"));
    }
    
    @Override
    public WelnoRioMockerMap getMocker() {
        return this;
    }
    
    @Override
    public void updateDevice(boolean active) {
        RedEnforcement_2 welnoRio = (RedEnforcement_2) device;
        
        welnoRio.alarms = new RedEnforcementAlarms();
        welnoRio.information = new RedEnforcementInformation();

        // Unlike the Pvv mocker, the status object is not replaced. Only its status field is set,
        // so any other status fields keep whatever values they already held.
        RedEnforcementStatus status = welnoRio.getDeviceStatus();
        // Status 3 makes WelnoRioMap.status() use the red pair, #FF0000 for the background and
        // #7C0000 for the icon and border.
        status.status = 3;
        
        // All five alarms are set to false on each call, whatever the active flag is.
        welnoRio.setAlarm("alarm_complete", false);
        welnoRio.setAlarm("alarm_offline", false);
        welnoRio.setAlarm("alarm_invalid", false);
        welnoRio.setAlarm("alarm_closing", false);
        welnoRio.setAlarm("alarm_opening", false);

        welnoRio.realtime = new BarrierRealtime();
    }
    
    @Override
    public String getFilePath() {
        return "svgs/WelnoRio/redenforcement.svg";
    }
    
    @Override
    public boolean isStatusMode() {
        return true;
    }
    
    @Override
    public Class getScriptClass() {
        return WelnoRioMap.class;
    }
}
