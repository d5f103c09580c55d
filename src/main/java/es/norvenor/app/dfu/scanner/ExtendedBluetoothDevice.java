package es.norvenor.app.dfu.scanner;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/** A device listed by the scanner: bonded, or seen in a scan with its signal strength. */
public class ExtendedBluetoothDevice {

	public final BluetoothDevice device;
	public String name;
	public int rssi;
	public boolean isBonded;

	public ExtendedBluetoothDevice(final ScanResult scanResult) {
		this.device = scanResult.getDevice();
		this.name = scanResult.getScanRecord() != null ? scanResult.getScanRecord().getDeviceName() : null;
		this.rssi = scanResult.getRssi();
	}

	public ExtendedBluetoothDevice(final BluetoothDevice device) {
		this.device = device;
		this.name = device.getName();
		this.isBonded = true;
	}
}
