package es.norvenor.app.model;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

/**
 * A device seen in a scan. Its manufacturer data (company 0x0059) carries, after the company id,
 * the 4-byte node id, then one byte of firmware version and one of battery level.
 */
public class JMABTDevice {

    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_SENDINGBUTTONCLICK = 2;

    private BluetoothDevice device;
    private String advertisingData;
    private int firmwareVersion;
    private int batteryLevel;
    private int connectionStatus = STATUS_DISCONNECTED;
    private BluetoothGatt gatt;
    private String name;
    private String ID;

    public JMABTDevice(BluetoothDevice device, String advertisingData) {
        this.device = device;
        setAdvertisingData(advertisingData);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAdvertisingData() {
        return advertisingData;
    }

    public void setAdvertisingData(String advertisingData) {
        this.advertisingData = advertisingData;
        int i = advertisingData.indexOf("5900");
        if (i >= 0 && advertisingData.length() >= i + 16) {
            firmwareVersion = Integer.parseInt(advertisingData.substring(i + 12, i + 14), 16);
            batteryLevel = Integer.parseInt(advertisingData.substring(i + 14, i + 16), 16);
        }
    }

    public int getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
