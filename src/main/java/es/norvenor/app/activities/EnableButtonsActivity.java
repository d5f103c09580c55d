/*
 * Connects to the selected Bluetooth device, sends it the command to enable buttons and shows the
 * one-byte reply as a dialog. onCreate first asks the user to disconnect Wi-Fi, and only that
 * dialog's callback starts iniciarHabilitarBotones. The GATT callbacks then run in order: connect,
 * discover services, enable notifications, and after the descriptor write, send enableButtons. The
 * device's reply arrives in onCharacteristicChanged. A failure before setup completes is retried
 * once. The active flag, set in onStart and cleared in onStop, keeps most callbacks from advancing
 * the exchange while the screen is stopped, and onStop writes 'P' and closes the connection.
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

public class EnableButtonsActivity extends JMABaseActivity {

    /**
     * True between onStart and onStop; checked by every GATT callback except
     * onCharacteristicChanged.
     */
    boolean active = false;
    /**
     * Never reset, so over the activity's life at most one reconnect happens: first failure sets
     * it and retries, second failure shows the error.
     */
    boolean esReintento = false; // para reintentar conectarnos una vez

    JmaApiService apiService;
    JMABTDevice device;
    /**
     * Also reassigned in onConnectionStateChange, so after a retry it refers to the newest client.
     */
    BluetoothGatt btGatt; // para desconectarnos en onStop
    /**
     * Passed to the progress dialog, which is cancellable, so cancelling the wait ends the whole
     * activity.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on so the exchange is not cut short by the device sleeping.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_enablebuttons);
        ButterKnife.bind(this);
        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // MOSTRAR DIALOG DE DESCONECTAR WIFI AL INICIAR
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                // The Bluetooth sequence starts only here, after the user answers the Wi-Fi
                // dialog.
                iniciarHabilitarBotones();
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
        // btGatt is set when a connection attempt starts, so it stays null if no connection was
        // ever attempted.
        if (btGatt != null) {
            try {
                // Any exception from this write is only logged, so disconnect and close still run.
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{(byte) 'P'}));
            } catch (Exception e) {
                Log.d("JMA", "Habilitar Botones , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
        }
    }

    /**
     * Called from the Wi-Fi dialog and once more from the GATT callback thread for the retry. The
     * progress dialog is therefore posted through runOnUiThread.
     */
    private void iniciarHabilitarBotones() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(EnableButtonsActivity.this, getString(R.string.habilitando_botones), true, onCancelListener);
            }
        });

        // OBTENEMOS EL DISPOSITIVO SELECCIONADO
        device = JMABTDeviceInstance.getInstance();
        // autoConnect false makes a direct connection attempt. btGatt is stored as soon as
        // connectGatt returns, so onStop can close even a pending attempt.
        btGatt = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {

            // Belongs to this callback object, so the retry's new callback starts again at false;
            // it turns true only in onDescriptorWrite.
            boolean hasConnected = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                btGatt = gatt;
                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Habilitar botones - onConnectionStateChange conectado");
                        gatt.discoverServices();
                    } else if (BluetoothProfile.STATE_DISCONNECTED == newState && !hasConnected) {
                        // Closes this client before the retry opens a new one with a fresh
                        // callback.
                        gatt.disconnect();
                        gatt.close();
                        if (!esReintento) {
                            esReintento = true;
                            Log.d("JMA", "REINTENTANDO CONECTAR...");
                            iniciarHabilitarBotones();
                        } else {
                            // ya lo hemos intentado una vez, fallo definitivo
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.hideProgressDialog();
                                    Utils.showErrorDialog(EnableButtonsActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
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

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d("JMA", "Habilitar Botones - onServicesDiscovered");
                if (active) {
                    // Setup continues in onDescriptorWrite once the notification descriptor write
                    // completes.
                    BTUtils.enableNotifications(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d("JMA", "Habilitar Botones - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));
                if (active) {
                    // Each finished write sends any bytes BTUtils still has pending, so a longer
                    // payload goes out one write per callback until none remain.
                    if (BTUtils.areWritePendingBytes())
                        BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Habilitar Botones - onCharacteristicChanged: " + BTUtils.bytesToHex(characteristic.getValue()));

                // Unlike the other callbacks this does not check active, and it always ends in a
                // dialog whose button finishes the activity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.hideProgressDialog();

                        // A single reply byte 0x55 becomes "55"; equalsIgnoreCase accepts either
                        // letter case, and a longer reply such as "6100" matches neither branch
                        // and gets the generic error.
                        final String bluetoothResponse = BTUtils.bytesToHex(characteristic.getValue());

                        if (bluetoothResponse.equalsIgnoreCase("61")) {   // 0x61 == 'a'
                            Utils.showDialog(EnableButtonsActivity.this, getString(R.string.habilitarbotones_title),
                                    getString(R.string.habilitar_botones_mensaje), true, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                        } else if (bluetoothResponse.equalsIgnoreCase("55")) {
                            // ERROR no hay mando en pared
                            Utils.showErrorDialog(EnableButtonsActivity.this, getString(R.string.habilitarbotones_mandopared), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            });
                        } else {
                            // ERROR
                            Utils.showErrorDialog(EnableButtonsActivity.this, getString(R.string.habilitarbotones_error), new DialogInterface.OnClickListener() {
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
                Log.d("JMA", "Habilitar botones - onDescriptorWrite");
                if (active) {
                    hasConnected = true; // a partir de aquí una desconexión ya no provoca reintento
                    // The device answers this command through onCharacteristicChanged.
                    BTUtils.enableButtons(gatt);
                }
            }
        });
    }

    /**
     * The toolbar menu button follows the same path as the back key.
     */
    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }

    /**
     * super is not called; back navigation goes only through
     * ActivityLauncher.launchMainActivityClearBackStack.
     */
    @Override
    public void onBackPressed() {
        ActivityLauncher.launchMainActivityClearBackStack(this);
    }
}
