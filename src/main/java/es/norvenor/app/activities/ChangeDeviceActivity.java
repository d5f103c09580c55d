/*
 * Replaces a saved remote with the currently selected Bluetooth device. Once the Wi-Fi dialog is
 * answered, it opens a GATT connection to the device held by JMABTDeviceInstance and runs a fixed
 * handshake. If the device replies validly, it registers the new address with the backend. Control
 * passes through BluetoothGattCallback events in order: connection, service discovery,
 * notification enabling, descriptor write, then two notifications tracked by btStatus (0, 1, 2).
 * The active flag, set in onStart and cleared in onStop, gates the connection, discovery, write
 * and descriptor callbacks. One silent reconnect is tried before an error dialog is shown.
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
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.UpdateRemoteIDRequest;
import es.norvenor.app.api.responses.APIUpdateRemoteIdResponse;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ChangeDeviceActivity extends JMABaseActivity {
    /**
     * Intent extra key under which the caller must put the JMASavedDevice being replaced; onCreate
     * reads it, and its admin count and MAC are used later in the flow.
     */
    public static final String EXTRA_OLD_DEVICE = "old_device_extra";

    /**
     * True between onStart and onStop, so callbacks arriving after the screen has stopped skip
     * their next step.
     */
    boolean active = false;
    /**
     * Set on the first failed connection so that iniciarCambiarMando is re-run at most once.
     */
    boolean esReintento = false;
    JMASavedDevice oldDevice;
    JMABTDevice newDevice;
    /**
     * Current GATT handle; it is replaced by each connectGatt and by each connection state change,
     * and onStop releases it.
     */
    BluetoothGatt btGatt;
    /**
     * Handshake stage: 0 before any notification, 1 after iniciarCambioMando is sent, and 2 once
     * the reply has been evaluated. It only moves forward and is not reset across the reconnect.
     */
    int btStatus;
    JmaApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, since the screen turning off would stop the activity, clear active
        // and close the connection mid-handshake.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_changedevice);

        ButterKnife.bind(this);
        oldDevice = getIntent().getParcelableExtra(EXTRA_OLD_DEVICE);

        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Nothing connects until the user answers this dialog, because the Bluetooth exchange
        // starts only from its callback.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarCambiarMando();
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

        // Before releasing the connection, it writes the same single byte that the success path
        // sends. A failure is only logged, so disconnect and close still run.
        if (btGatt != null) {
            try {
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[] {0x50}));
            } catch (Exception e) {
                Log.d("JMA", "Cambiar mando , onStop BOOM");
            }

            btGatt.disconnect();
            btGatt.close();
        }

    }

    /**
     * Shows a cancellable progress dialog and opens a direct connection (autoConnect false). The
     * disconnect callback also calls this method for its single retry, which creates a fresh
     * connection and callback object.
     */
    private void iniciarCambiarMando () {
        // Posted to the UI thread because the retry call comes from a Bluetooth callback thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(ChangeDeviceActivity.this, getString(R.string.consultando_asociaciones), true, onCancelListener);
            }
        });

        newDevice = JMABTDeviceInstance.getInstance();
        // The callbacks below run on a Bluetooth binder thread, which is why every dialog is
        // posted with runOnUiThread.
        btGatt = newDevice.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d("JMA", "Cambiar mando - onServicesDiscovered");

                if (active) {
                    // The next step comes in onDescriptorWrite, once the device acknowledges the
                    // descriptor write.
                    BTUtils.enableNotifications(gatt);

                }
            }

            @Override
            public void onCharacteristicWrite(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);

                Log.d("JMA", "Cambiar mando - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));

                // Android GATT allows one outstanding write at a time, so bytes that BTUtils still
                // holds go out one write per acknowledgement.
                if (active && BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Cambiar mando - onCharacteristicChanged: " + BTUtils.bytesToHex(characteristic.getValue()));

                // In stage 0, the first notification moves the flow to stage 1 and sends
                // iniciarCambioMando for the old device. In stage 1, the next notification moves
                // to stage 2 and is evaluated. Later notifications do nothing.
                if (btStatus == 1) {
                    // The stage is advanced before posting, so a second notification cannot
                    // trigger a second evaluation.
                    btStatus = 2;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String val = BTUtils.bytesToHex(characteristic.getValue());

                            // A valid reply is 3 bytes (6 hex chars) ending in 61, with the middle
                            // byte as the admin count. For example, "000361" gives substring(2,4)
                            // = "03", so newNumAdmins = 3.
                            if (val.length() == 6 && val.endsWith("61")) {
                                int newNumAdmins = Integer.valueOf(val.substring(2,4), 16);

                                // The new device must have at least as many admins as the old one:
                                // new 3 against old 2 passes. Otherwise the message shows the
                                // shortfall, so old 5 against new 3 shows 2.
                                if (newNumAdmins >= oldDevice.getNumAdmins()) {
                                    // Enviamos una 'P' para terminar
                                    BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{0x50}));

                                    // The backend update starts right after the final write is
                                    // queued, without waiting for that write's acknowledgement.
                                    actualizarAPI();

                                } else {

                                    Utils.showErrorDialog(ChangeDeviceActivity.this, getString(R.string.cambiarmando_error_num_admins, (oldDevice.getNumAdmins() - Integer.valueOf(val.substring(2,4), 16))), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }

                            } else {
                                // Any reply with a different length or ending gets the generic
                                // error, which finishes the activity.
                                Utils.showErrorDialog(ChangeDeviceActivity.this, getString(R.string.cambiarmando_error), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                            }
                        }
                    });

                } else if (btStatus == 0) {
                    btStatus = 1;

                    BTUtils.iniciarCambioMando(gatt, oldDevice);
                }

            }

            // Once the descriptor write completes, activarMando starts the device-side exchange.
            // Its first notification reaches onCharacteristicChanged with btStatus 0.
            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA", "Cambiar mando - onDescriptorWrite");
                if (active) {
                    BTUtils.activarMando(gatt);
                }
            }

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                // Stores the callback's handle so onStop and the success write use the live
                // connection.
                btGatt = gatt;
                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Cambiar mando - onConnectionStateChange conectado");
                        gatt.discoverServices();
                    } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                        // A disconnect is read by stage. In stage 1 the device dropped
                        // mid-handshake, which is an error. In stage 2 the exchange is complete.
                        // In stage 0 no notification arrived, so this is treated as a failed
                        // connection.
                        if (btStatus == 1) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.hideProgressDialog();
                                    Utils.showErrorDialog(ChangeDeviceActivity.this, getString(R.string.error_mando_desconectado), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else if (btStatus == 2) {
                            Log.d("JMA", "Cambiar mando - fin");
                        } else {
                            // The failed client is closed before a new connection is opened, so it
                            // is not left holding a GATT client slot.
                            gatt.disconnect();
                            gatt.close();

                            if (!esReintento) {
                                esReintento = true;
                                Log.d("JMA", "REINTENTANDO CONECTAR...");
                                iniciarCambiarMando();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();
                                        Utils.showErrorDialog(ChangeDeviceActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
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
     * Sends the old saved MAC and the new device address with its colons removed, so six
     * colon-separated pairs become twelve hex characters. The language, user email, token and app
     * id come from Locale and JMAPreferences. Only the success response is handled here: a
     * confirmation whose button returns to the main screen.
     */
    private void actualizarAPI () {
        User user = JMAPreferences.getUser(this);

        UpdateRemoteIDRequest updateRemoteID = new UpdateRemoteIDRequest(oldDevice.getMac(), newDevice.getDevice().getAddress().replaceAll(":", ""));

        Call<APIUpdateRemoteIdResponse> request = apiService.renewRemote(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), updateRemoteID);
        request.enqueue(new JMACallback<APIUpdateRemoteIdResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIUpdateRemoteIdResponse> response) {
                Utils.showDialog(ChangeDeviceActivity.this, getString(R.string.cambiarmando_title), getString(R.string.cambiarmando_ok), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                    }
                });
            }
        });
    }

    /**
     * Cancelling the progress dialog finishes the activity, and onStop then writes the final byte
     * and closes the connection.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            finish();
        }
    };

    /**
     * The toolbar menu button behaves exactly like back.
     */
    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }

    /**
     * Back opens the main activity with the back stack cleared, instead of returning to the
     * previous screen.
     */
    @Override
    public void onBackPressed() {
        ActivityLauncher.launchMainActivityClearBackStack(this);
    }
}
