/*
 * Resets the current Bluetooth remote over GATT once the user has answered the Wi-Fi disconnect
 * dialog. iniciarResetMando shows a progress dialog and connects. The callbacks then move through
 * these steps in order: discover services, enable notifications, and send the reset command when
 * the descriptor write completes. The reply "61" marks the reset as finished. The outcome is
 * decided only when the link drops: success, error, or a single retry if the device never
 * connected. The active flag gates most callbacks. onStop closes whatever connection exists.
 */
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

public class ResetDeviceActivity extends JMABaseActivity {
    /**
     * Holds the connection handle. Both the connectGatt return value and each connection-state
     * callback overwrite it. onStop reads it to close the link.
     */
    BluetoothGatt btGatt;
    JMABTDevice device;
    /**
     * True only between onStart and onStop. While it is false, the callbacks stop driving the
     * exchange and show no dialogs.
     */
    boolean active = false;
    /**
     * Cancelling the progress dialog finishes the activity, and the onStop that follows closes the
     * connection.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            finish();
        }
    };
    /**
     * Nothing resets this flag, so the activity gets at most one reconnect attempt in its whole
     * lifetime.
     */
    boolean esReintento = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_reset);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The reset starts only from this dialog's callback, so nothing connects before the user
        // answers.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarResetMando();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // btGatt is set when the connection is requested, so a pending attempt is closed too.
        if (btGatt != null) {
            try {
                // Before it disconnects, sends 'P' encoded through toJMAAscii. Any exception is
                // logged and swallowed, so disconnect and close always run.
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{'P'}));
            } catch (Exception ex) {
                Log.d("JMA","Reset mando , onStop BOOM");

            }
            btGatt.disconnect();
            btGatt.close();
        }
        active = false;
    }

    /**
     * The retry path calls this again from a GATT callback thread, which is why the progress
     * dialog is posted to the UI thread.
     */
    private void iniciarResetMando() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(ResetDeviceActivity.this, getString(R.string.reseting_device), true, onCancelListener);
            }
        });
        // We connect
        this.device = JMABTDeviceInstance.getInstance();

        // Each call builds a new callback, so hasConnected and hasFinished start out false again
        // on the retry.
        btGatt = this.device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            boolean hasConnected = false;
            boolean hasFinished = false;

            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // Keeps btGatt pointing at the connection that last reported a state change.
                btGatt = gatt;
                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Reset mando - onConnectionStateChange conectado");
                        gatt.discoverServices();
                        hasConnected = true;
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {


                        // The link dropped after connecting but before any "61" reply arrived, so
                        // the reset counts as failed.
                        if (hasConnected && !hasFinished) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.hideProgressDialog();
                                    Utils.showErrorDialog(ResetDeviceActivity.this, getString(R.string.error_mando_desconectado), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else {
                            // The link dropped after a "61" reply, so the reset has succeeded.
                            // Confirming the success dialog opens the main screen with the back
                            // stack cleared.
                            if (hasConnected) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();
                                        Utils.showDialog(ResetDeviceActivity.this, getString(R.string.resetdevice_title), getString(R.string.reset_device_correct), true, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                ActivityLauncher.launchMainActivityClearBackStack(ResetDeviceActivity.this);
                                            }
                                        });
                                    }
                                });

                            } else {
                                // The device never connected. Close this attempt first, then start
                                // one fresh connection, or show the error if the retry has already
                                // been used.
                                gatt.disconnect();
                                gatt.close();
                                if (!esReintento) {
                                    esReintento = true;
                                    Log.d("JMA","REINTENTANDO CONECTAR...");
                                    iniciarResetMando();
                                }
                                else
                                {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Utils.hideProgressDialog();
                                            Utils.showErrorDialog(ResetDeviceActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    finish();
                                                }
                                            });
                                        }
                                    });

                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d("JMA", "Reset mando - onServicesDiscovered");
                if (active) {
                    BTUtils.enableNotifications(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d("JMA", "Reset mando - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));
                if (active) {
                    // Each completed write sends the next chunk that BTUtils still holds, so a
                    // long command goes out one write at a time.
                    if (BTUtils.areWritePendingBytes()) {
                        BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                    }
                }

            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic
                                                        characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Reset mando - mando reseteado: " + BTUtils
                        .bytesToHex(characteristic.getValue()));
                String respuesta = (BTUtils.bytesToHex(characteristic.getValue()));
                // This is not gated by active. It only sets the flag: the success dialog waits for
                // the disconnect that follows.
                if (respuesta.equalsIgnoreCase("61")) {
                    hasFinished = true;
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA", "Reset mando - onDescriptorWrite");
                // The reset command goes out only after the descriptor write that enables
                // notifications completes, so the device's reply can arrive as a notification.
                if (active) {
                    BTUtils.resetMando(gatt);
                }
            }
        });//connectGatt
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
