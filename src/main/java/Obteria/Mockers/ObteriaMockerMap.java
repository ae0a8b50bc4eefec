/*
 * Mock that builds a Citilux_2 device through LocalFileDeviceMocker and pairs it with the
 * ObteriaMap drawing script and its SVG symbol file. isStatusMode returns true, and getMocker
 * returns this same instance.
 */
package Obteria.Mockers;

import Obteria.ObteriaMap;

import Mocker.IDeviceMocker;

import art.library.model.devices.lighting.citilux.Citilux_2;

import devices.mockers.LocalFileDeviceMocker;

import belvevia.mock.DeviceMocker;

public class ObteriaMockerMap extends DeviceMocker implements IDeviceMocker {

	public ObteriaMockerMap() {
		super(new LocalFileDeviceMocker(Citilux_2.class).getDevice());
	}

	public ObteriaMockerMap getMocker() {
		return this;
	}

	public void updateDevice(boolean status) {
	}

	/**
	 * The symbol file, relative to the project root.
	 */
	public String getFilePath() {
		return "svgs/Obteria/add.svg";
	}

	public boolean isStatusMode() {
		return true;
	}

	public Class getScriptClass() {
		return ObteriaMap.class;
	}
}
