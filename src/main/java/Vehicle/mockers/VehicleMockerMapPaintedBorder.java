/*
 * Supplies a fixed vehicle for previewing the SVG at getFilePath with the VehicleMapPaintedBorder
 * script class. The constructor wraps a new Vehicle_2 named "vehicle". Each updateDevice call
 * replaces the vehicle's alarms, information and realtime objects with new ones, sets an ISSI text
 * and status 1, and sets five named alarms to false. As a result, every call gives the same state
 * whatever the statusmode argument is.
 */
package Vehicle.mockers;

import Mocker.IDeviceMocker;

import Vehicle.VehicleMapPaintedBorder;

import art.library.model.devices.vehicle.VehicleAlarms;
import art.library.model.devices.vehicle.VehicleInformation;
import art.library.model.devices.vehicle.VehicleRealtime;
import art.library.model.devices.vehicle.VehicleStatus;
import art.library.model.devices.vehicle.Vehicle_2;

import belvevia.mock.DeviceMocker;

public class VehicleMockerMapPaintedBorder extends DeviceMocker implements IDeviceMocker {
  public VehicleMockerMapPaintedBorder() {
    super (new Vehicle_2("vehicle"));
  }

  @Override
  public VehicleMockerMapPaintedBorder getMocker() {
    return this;
  }

  @Override
  public void updateDevice(boolean statusmode) {
    Vehicle_2 vehicle = (Vehicle_2) device;

    // New alarm and information objects are assigned first, so no value from an earlier call
    // remains before the fields are set.
    vehicle.alarms = new VehicleAlarms();
    vehicle.information = new VehicleInformation();
    vehicle.getDeviceInformation().ISSI = "TESt";
    VehicleStatus stat = vehicle.getDeviceStatus();

    stat.status = 1;

    vehicle.setAlarm("alarm_complete",false);
    vehicle.setAlarm("alarm_offline",false);
    vehicle.setAlarm("alarm_invalid",false);
    vehicle.setAlarm("alarm_closing",false);
    vehicle.setAlarm("alarm_opening",false);

    vehicle.realtime = new VehicleRealtime();

  }

  @Override
  public String getFilePath() {
    return "svgs/Vehicle/Police car.svg";
  }

  @Override
  public boolean isStatusMode() {
    return true;
  }
  //Callback scripts

  @Override
  public Class getScriptClass() {
    return VehicleMapPaintedBorder.class;
  }

}
