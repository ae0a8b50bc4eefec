package WelbeTra.mockers;

import Mocker.IDeviceMocker;

import WelbeTra.WelbeTraMap;

import art.library.model.devices.gost.speed.SpeedEnforcement_2;

import devices.mockers.LocalFileDeviceMocker;

import belvevia.mock.DeviceMocker;

/**
 * Test mocker that loads a SpeedEnforcement_2 device from a local file and drives
 * WelbeTraMap against the SVG at getFilePath().
 */
public class WelbeTraMockerMap extends DeviceMocker implements IDeviceMocker
{

	public WelbeTraMockerMap()
	{
		// The device file is loaded twice: once for the device and once to get its empty command
		// set.
		super(new LocalFileDeviceMocker(
				SpeedEnforcement_2.class).getDevice(),
				((SpeedEnforcement_2) new LocalFileDeviceMocker(SpeedEnforcement_2.class).getDevice())
						.getDeviceCommandsEmpty());
	}
	
	@Override
	public WelbeTraMockerMap getMocker()
	{
		return this;
	}

	/**
	 * Does nothing, so the mocked device keeps its loaded state for both status and commands.
	 */
	@Override
	public void updateDevice(boolean isStatus)
	{
	}

	@Override
	public String getFilePath()
	{
		return "svgs/WelbeTra/Speed.svg";
	}

	/**
	 * Returning true tells the mock to render status rather than commands.
	 */
	@Override
	public boolean isStatusMode()
	{
		return true;
	}
	
	@Override
	public Class getScriptClass()
	{
		return WelbeTraMap.class;
	}
}
