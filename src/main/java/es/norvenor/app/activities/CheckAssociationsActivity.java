/*
 * Asks the currently selected Bluetooth device for its association counts and shows them in a
 * dialog. Once the Wi-Fi dialog is answered, it connects over GATT, enables notifications and
 * sends comprobarAsociaciones after the descriptor write. Each notification is read as the reply.
 * The active flag, set in onStart and cleared in onStop, gates the connection, discovery, write
 * and descriptor callbacks. hasConnected, kept per connection attempt, separates a failed connect,
 * which gets one retry, from a disconnect after the query was sent.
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
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

public class CheckAssociationsActivity extends JMABaseActivity {
    /**
     * True between onStart and onStop; the callbacks check it before acting.
     */
    boolean active = false;
    /**
     * Limits automatic reconnection to a single retry.
     */
    boolean esReintento = false;

    JMABTDevice device;
    /**
     * Current GATT handle; each connectGatt and each connection state change overwrite it, and
     * onStop releases it.
     */
    BluetoothGatt btGatt;
    JmaApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so that onStop, which closes the connection, does not run mid-query.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_checkasociaciones);
        ButterKnife.bind(this);
        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // No connection is attempted until the user answers this dialog.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarComprobarAsociaciones();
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
        active = false;

        // Writes the final single byte before releasing the connection. A failure is only logged,
        // so disconnect and close still happen.
        if (btGatt != null) {
            try {
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[] {0x50}));
            } catch (Exception e) {
                Log.d("JMA", "Consultar licencias , onStop BOOM");
            }

            btGatt.disconnect();
            btGatt.close();
        }

    }

    /**
     * Also called from the disconnect callback for the retry, which builds a new callback object
     * and so a fresh hasConnected.
     */
    private void iniciarComprobarAsociaciones () {
        // runOnUiThread is needed because the retry comes from a Bluetooth callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(CheckAssociationsActivity.this, getString(R.string.consultando_asociaciones), true, onCancelListener);
            }
        });

        device = JMABTDeviceInstance.getInstance();
        btGatt = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            // Becomes true once the query has been sent, so later disconnects are not treated as
            // connection failures.
            boolean hasConnected = false;

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d("JMA", "Consultar asociaciones - onServicesDiscovered");

                if (active) {
                    BTUtils.enableNotifications(gatt);

                }
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);

                Log.d("JMA", "Consultar asociaciones - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));

                // Android GATT allows one outstanding write, so bytes that BTUtils still holds go
                // out one per acknowledgement.
                if (active && BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Consultar asociaciones - onCharacteristicChanged: " + BTUtils.bytesToHex(characteristic.getValue()));

                // Each notification hides the progress dialog and shows either the result or an
                // error. Both dialogs finish the activity when dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.hideProgressDialog();

                        String val = BTUtils.bytesToHex(characteristic.getValue());

                        // A valid reply is 4 bytes (8 hex chars) holding two 16-bit values; the
                        // last two bytes fill the first format argument. For example, "000A0014"
                        // passes 0x0014 = 20 and then 0x000A = 10.
                        if (val.length() == 8) {
                            Utils.showDialog(CheckAssociationsActivity.this, getString(R.string.consultarasociaciones_title), getString(R.string.consultarasociaciones_mensaje, Integer.valueOf(val.substring(4,8), 16), Integer.valueOf(val.substring(0,4), 16)), true, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            // Any other length gets the generic error.
                            Utils.showErrorDialog(CheckAssociationsActivity.this, getString(R.string.consultarasociaciones_error), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA", "Consultar asociaciones - onDescriptorWrite");

                if (active) {
                    hasConnected = true;
                    // The query is sent only after the descriptor write completes, so its reply
                    // can arrive as a notification.
                    BTUtils.comprobarAsociaciones(gatt);
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // Stores the live handle for onStop.
                btGatt = gatt;
                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Consultar asociaciones - onConnectionStateChange conectado");
                        gatt.discoverServices();
                    } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                        // A disconnect after the query was sent is ignored here; the reply dialog
                        // or the cancel listener ends the screen.
                        if (!hasConnected) {
                            // The failed client is closed before reconnecting so that it is not
                            // left holding a GATT client slot.
                            gatt.disconnect();
                            gatt.close();

                            if (!esReintento) {
                                esReintento = true;
                                Log.d("JMA", "REINTENTANDO CONECTAR...");
                                iniciarComprobarAsociaciones();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();
                                        Utils.showErrorDialog(CheckAssociationsActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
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

        });
    }

    /**
     * Cancelling the progress dialog finishes the activity, and onStop then releases the
     * connection.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            finish();
        }
    };

    /**
     * The toolbar menu button acts like back.
     */
    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }

    /**
     * Back opens the main activity with the back stack cleared, rather than returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        ActivityLauncher.launchMainActivityClearBackStack(this);
    }
}
