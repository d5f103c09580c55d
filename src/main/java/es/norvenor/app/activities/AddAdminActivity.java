package es.norvenor.app.activities;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.databinding.ActivityAddadminBinding;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

/**
 * Adds an administrator to the remote chosen in BusquedaBTFragment (JMABTDeviceInstance): the add
 * admin command puts the remote in association mode for the new administrator's phone.
 */
public class AddAdminActivity extends JMABaseActivity {

    ActivityAddadminBinding binding;
    boolean active = false;
    boolean esReintento = false;
    JMABTDevice device;
    BluetoothGatt btGatt;

    DialogInterface.OnClickListener finishListener = (dialog, which) -> finish();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityAddadminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarMenuButton.setOnClickListener(view -> onBackPressed());

        Utils.showDisconnectWifiDialog(this, this::iniciarAnadirAdministrador);
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
        if (btGatt != null) {
            try {
                // Before the services are discovered the write fails; disconnect and close still run.
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{0x50}));
            } catch (Exception e) {
                Log.d("JMA", "AddAdmin , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
        }
    }

    private void iniciarAnadirAdministrador() {
        runOnUiThread(() -> Utils.showProgressDialog(this, getString(R.string.anadiendo_admin), true, dialog -> finish()));

        device = JMABTDeviceInstance.getInstance();
        btGatt = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            boolean hasConnected = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                btGatt = gatt;
                if (!active) return;
                if (BluetoothProfile.STATE_CONNECTED == newState) {
                    gatt.discoverServices();
                } else if (BluetoothProfile.STATE_DISCONNECTED == newState && !hasConnected) {
                    gatt.disconnect();
                    gatt.close();
                    if (!esReintento) {
                        esReintento = true;
                        iniciarAnadirAdministrador();
                    } else {
                        runOnUiThread(() -> {
                            Utils.hideProgressDialog();
                            Utils.showErrorDialog(AddAdminActivity.this, getString(R.string.error_cant_connect), finishListener);
                        });
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (active) BTUtils.enableNotifications(gatt);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                if (active) {
                    hasConnected = true;
                    BTUtils.addAdmin(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (active && BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                final String response = BTUtils.bytesToHex(characteristic.getValue());
                runOnUiThread(() -> {
                    Utils.hideProgressDialog();
                    if (response.equalsIgnoreCase("61")) {
                        Utils.showDialog(AddAdminActivity.this, getString(R.string.lbl_title_add_admin), getString(R.string.addadmin_ok), true, finishListener);
                    } else {
                        Utils.showErrorDialog(AddAdminActivity.this, getString(R.string.addadmin_error), finishListener);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        ActivityLauncher.launchMainActivityClearBackStack(this);
    }
}
