package es.norvenor.app.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import es.norvenor.app.model.JMABTDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Scans for the maker's devices while the app runs. Remotes and receivers are kept in devicesFound,
 * memory readers in memoriesFound; a device seen again gets its latest advertising data.
 */
public class BTSingleton {

    public static List<JMABTDevice> devicesFound = new CopyOnWriteArrayList<>();
    public static List<JMABTDevice> memoriesFound = new CopyOnWriteArrayList<>();

    private static boolean scanning = false;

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
                    return;
                }
            }
            list.add(new JMABTDevice(result.getDevice(), advertisingData));
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult result : results) onScanResult(0, result);
        }
    };

    public static synchronized void initBTSingleton(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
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
