// Stand-in for the maker's Bluetooth LE devices (remotes, receivers, readers), which can't be had here:
// it plays one device on Robolectric's Bluetooth shadows. It advertises, takes GATT connections with
// the UART service, collects what the app writes and answers from its own state through handle().
// Every callback reaches the app posted to the main looper, as it would from a phone's Bluetooth stack.
// Not part of the app.
package es.norvenor.stub.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public abstract class DeviceStandIn {

    public static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    /** Node id advertised after the company id 0x0059; a device in pairing mode advertises 12345678. */
    public byte[] nodeId = {0x0a, 0x1b, 0x2c, 0x3d};
    public int firmware = 50;
    public int battery = 80;
    public boolean pairingMode;
    /** How many of the next connections fail before they are established, as when the device is out of reach. */
    public int failedConnections;
    /** Every command handled, as the ASCII text the app wrote. */
    public final List<String> commands = new ArrayList<>();

    protected final Handler main = new Handler(Looper.getMainLooper());
    private final StringBuilder received = new StringBuilder();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic tx;
    private int lastState = -1;

    protected DeviceStandIn(String name, String address) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
    }

    /**
     * Takes a command from the start of what the app has written (ASCII text, as the app sends it)
     * and answers it; returns how many characters it took, 0 while the command is not complete.
     */
    protected abstract int handle(String written);

    /** Flags, the name, and manufacturer data 0x0059: node id, firmware version, battery level. */
    public byte[] advertisingData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2); out.write(0x01); out.write(0x06);
        byte[] name = device.getName().getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1); out.write(0x09); out.write(name, 0, name.length);
        byte[] node = pairingMode ? new byte[]{0x12, 0x34, 0x56, 0x78} : nodeId;
        out.write(9); out.write(0xff); out.write(0x59); out.write(0x00); out.write(node, 0, 4);
        out.write(firmware); out.write(battery);
        return out.toByteArray();
    }

    /** One advertising packet, heard by every scan that runs. */
    public void advertise() {
        ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisingData()), -50, SystemClock.elapsedRealtimeNanos());
        for (ScanCallback callback : shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** Sends a notification on the UART's TX characteristic. */
    protected void reply(byte[] value) {
        main.post(() -> {
            tx.setValue(value);
            app.onCharacteristicChanged(gatt, tx);
        });
    }

    /** The device drops the link. */
    protected void drop() {
        main.post(() -> shadowOf(gatt).notifyDisconnection(device.getAddress()));
    }

    /** Offers what has been written and not yet taken to handle() again (e.g. once the line has gone quiet). */
    protected void handleAgain() {
        int taken;
        while (received.length() > 0 && (taken = handle(received.toString())) > 0) {
            commands.add(received.substring(0, taken));
            received.delete(0, taken);
        }
    }

    /** Called when the app opens a new connection, before anything is written on it. */
    protected void onConnected() {
    }

    public boolean isConnected() {
        return gatt != null && lastState == BluetoothProfile.STATE_CONNECTED;
    }

    private void onConnect(BluetoothGatt g) {
        ShadowBluetoothGatt shadow = shadowOf(g);
        if (failedConnections > 0) {
            failedConnections--;
            main.post(() -> shadow.getGattCallback().onConnectionStateChange(g, 133, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(RX,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        tx = new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        tx.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(rx);
        service.addCharacteristic(tx);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(tx);
        gatt = g;
        app = shadow.getGattCallback();
        received.setLength(0);
        lastState = -1;
        shadow.setGattCallback(new Forwarder(app));
        onConnected();
        main.post(() -> shadow.notifyConnection(device.getAddress()));
    }

    /** Hands each event on to the app later, on the main looper, and reads what it writes. */
    private class Forwarder extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Forwarder(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == lastState) return;
            lastState = newState;
            main.post(() -> app.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            main.post(() -> app.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            received.append(new String(c.getValue(), StandardCharsets.US_ASCII));
            main.post(() -> app.onCharacteristicWrite(g, c, status));
            main.post(() -> {
                int taken;
                while (received.length() > 0 && (taken = handle(received.toString())) > 0) {
                    commands.add(received.substring(0, taken));
                    received.delete(0, taken);
                }
            });
        }
    }
}
