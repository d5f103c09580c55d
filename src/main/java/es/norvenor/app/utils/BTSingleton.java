package es.norvenor.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Scans for the maker's devices while the app runs. Remotes and receivers are kept in devicesFound,
 * memory readers in memoriesFound; a device seen again gets its latest advertising data.
 * Saved remotes that are seen are kept connected, so the home buttons can send their clicks.
 */
public class BTSingleton {

    public static List<JMABTDevice> devicesFound = new CopyOnWriteArrayList<>();
    public static List<JMABTDevice> memoriesFound = new CopyOnWriteArrayList<>();

    private static boolean scanning = false;
    private static Context context;
    /** Devices with a connection open or opening. */
    private static final Set<JMABTDevice> connections = ConcurrentHashMap.newKeySet();

    private static final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            if (name == null || result.getScanRecord() == null) return;
            List<JMABTDevice> list;
            if (name.equals("READER")) list = memoriesFound;
            else if (name.equals("M-BT") || name.equals("SLIM") || name.equals("RECV")) list = devicesFound;
            else return;
            String advertisingData = BTUtils.bytesToHex(result.getScanRecord().getBytes());
            for (JMABTDevice device : list) {
                if (device.getDevice().getAddress().equals(result.getDevice().getAddress())) {
                    device.setAdvertisingData(advertisingData);
                    connectIfSaved(device);
                    return;
                }
            }
            JMABTDevice device = new JMABTDevice(result.getDevice(), advertisingData);
            list.add(device);
            connectIfSaved(device);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) onScanResult(0, result);
        }
    };

    public static synchronized void initBTSingleton(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BTSingleton.context = context.getApplicationContext();
        if (scanning || adapter == null || !adapter.isEnabled()) return;
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(0).setUseHardwareBatchingIfSupported(false).build();
        BluetoothLeScannerCompat.getScanner().startScan(null, settings, scanCallback);
        scanning = true;
    }

    public static synchronized void stopBTSingleton() {
        if (!scanning) return;
        scanning = false;
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
    }

    /** Opens a connection to a remote (not a receiver) saved in the database, unless one is open or opening. */
    private static void connectIfSaved(final JMABTDevice device) {
        if (connections.contains(device) || context == null || device.getDevice().getName().equals("RECV")) return;
        String mac = device.getDevice().getAddress().replaceAll(":", "");
        for (JMASavedDevice saved : JMADatabase.getInstance(context).getAllMandosAsociados(false)) {
            if (saved.getType() != 1 && saved.getMac().replaceAll(":", "").equalsIgnoreCase(mac)) {
                connections.add(device);
                device.setGatt(device.getDevice().connectGatt(context, false, new BluetoothGattCallback() {
                    @Override
                    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            gatt.discoverServices();
                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            device.setConnectionStatus(JMABTDevice.STATUS_DISCONNECTED);
                            connections.remove(device);
                            gatt.close();
                        }
                    }

                    @Override
                    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                        device.setConnectionStatus(JMABTDevice.STATUS_CONNECTED);
                    }

                    @Override
                    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                        if (BTUtils.areWritePendingBytes()) {
                            BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                        }
                    }
                }));
                return;
            }
        }
    }

    /** The devices with an open connection. */
    public static List<JMABTDevice> getConnectedDevices() {
        List<JMABTDevice> connected = new ArrayList<>();
        for (JMABTDevice device : devicesFound) {
            if (device.getConnectionStatus() != JMABTDevice.STATUS_DISCONNECTED) connected.add(device);
        }
        return connected;
    }

    /** Empties the found list except for connected devices; the scan fills it again. */
    public static void removeDevicesFoundListExcept() {
        devicesFound.retainAll(getConnectedDevices());
    }
}
