/*
 * Removes a remote's associations over Bluetooth LE, then reports the removal to the server. After
 * the Wi-Fi disconnect prompt, it connects to the shared JMABTDevice, discovers services, enables
 * notifications, and when the descriptor write completes it sends the removal command through
 * BTUtils. A notification with hex value "61" marks the work as finished; the disconnection that
 * follows then triggers the deleteRemote call, a remote-list refresh and a success dialog. A
 * disconnect before finishing shows an error, and a disconnect before any connection retries once.
 * The active flag, true between onStart and onStop, gates the callback work, and onStop sends a
 * last byte and closes the connection.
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
import es.norvenor.app.api.requests.DeleteAdminRequest;
import es.norvenor.app.api.responses.APIDeleteAdminResponse;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class RemoveAssociationsActivity extends JMABaseActivity {
    /**
     * Taken from the JMABTDeviceInstance singleton at the start of each connection attempt.
     */
    JMABTDevice device;

    JmaApiService apiService;

    /**
     * Assigned from connectGatt and again in each connection-state callback; onStop disconnects
     * and closes it if it is not null.
     */
    BluetoothGatt btGatt;
    /**
     * Callbacks that arrive while the activity is stopped do no further Bluetooth or UI work.
     */
    boolean active = false;
    /**
     * Belongs to the activity, not to the per-attempt callback, so at most one retry happens in
     * its whole life.
     */
    boolean esReintento = false;

    /**
     * Cancelling the progress dialog closes the activity.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            finish();
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on, since a stopped activity closes the GATT connection in onStop and
        // the removal would end midway.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_borrarasociaciones);
        ButterKnife.bind(this);

        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Removal starts only from this dialog's callback.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarBorrarAsociaciones();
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

        if(btGatt != null){
            try {
                // Sends a fixed one-byte command through BTUtils.toJMAAscii before closing; any
                // exception is logged and ignored so disconnect and close still run.
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{(byte)0x50}));
            } catch(Exception ex) {
                Log.d("JMA", "Aumentar licencias , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
        }

        active = false;
    }

    private void iniciarBorrarAsociaciones(){
        // Posted to the UI thread because this method is also called again from a GATT callback,
        // which does not run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(RemoveAssociationsActivity.this, getString(R.string.reseting_device), true, onCancelListener);
            }
        });

        device = JMABTDeviceInstance.getInstance();
        // Direct connection with autoConnect false; each attempt gets a new callback, so
        // hasConnected and hasFinished start out false again.
        btGatt = device.getDevice().connectGatt(RemoveAssociationsActivity.this, false, new BluetoothGattCallback() {
            // hasConnected and hasFinished together decide which of the three disconnect branches
            // below runs.
            boolean hasConnected = false;
            boolean hasFinished = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);
                btGatt = gatt;

                if(active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Borrar asociaciones - onConnectionStateChange conectado");
                        // Service discovery leads to onServicesDiscovered, which enables
                        // notifications.
                        gatt.discoverServices();
                        hasConnected = true;
                    } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                        // Disconnected after connecting but before the finish notification: the
                        // device dropped mid-operation.
                        if(hasConnected && !hasFinished) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.hideProgressDialog();
                                    Utils.showErrorDialog(RemoveAssociationsActivity.this, getString(R.string.error_mando_desconectado), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else if(hasConnected) {
                            // Disconnected after the finish notification: the device side
                            // succeeded, so the server is told, with the MAC lowercased and colons
                            // removed, e.g. "AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff".
                            Log.d("JMA", "Borrar asociaciones - send info to server");
                            final User user = JMAPreferences.getUser(RemoveAssociationsActivity.this);
                            Call<APIDeleteAdminResponse> call = APIUtils.getRetrofitClient(RemoveAssociationsActivity.this).create(JmaApiService.class).deleteRemote(Locale.getDefault().getLanguage(),"users", user.getEmail(), user.getToken(),
                                    JMAPreferences.getIdApp(RemoveAssociationsActivity.this), new DeleteAdminRequest(device.getDevice().getAddress().toLowerCase().replaceAll(":",""), device.getID()));
                            call.enqueue(new JMACallback<APIDeleteAdminResponse>(RemoveAssociationsActivity.this, false) {
                                @Override
                                public void onSuccessResponse(final Response<APIDeleteAdminResponse> response) {
                                    // The stored remote list is refreshed without a callback, so
                                    // the success dialog does not wait for it.
                                    updateListaDeMandos(user, null);
                                    Utils.showDialog(RemoveAssociationsActivity.this, null, getString(R.string.activarlicencias_borrarasociaciones_success),
                                            true, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    finish();
                                                }
                                            });

                                }
                            });
                        } else {
                            // Never connected: this attempt is closed and one retry follows; a
                            // second failure shows the cannot-connect error.
                            gatt.disconnect();
                            gatt.close();
                            if (!esReintento) {
                                esReintento = true;
                                Log.d("JMA", "REINTENTANDO CONECTAR...");
                                iniciarBorrarAsociaciones();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();
                                        Utils.showErrorDialog(RemoveAssociationsActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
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

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
                Log.d("JMA", "Borrar asociaciones - onServicesDiscovered");

                if(active) {
                    // Enabling notifications ends in onDescriptorWrite, where the removal command
                    // is sent.
                    BTUtils.enableNotifications(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d("JMA", "Borrar asociaciones - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));

                // While BTUtils still holds pending bytes, each completed write sends the next
                // ones.
                if(active && BTUtils.areWritePendingBytes())
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Borrar asociaciones - asociaciones borradas: " + BTUtils.bytesToHex(characteristic.getValue()));

                // Only the value "61" marks completion; any other notification is just logged.
                if(BTUtils.bytesToHex(characteristic.getValue()).equalsIgnoreCase("61")){
                    hasFinished = true;
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA","Borrar asociaciones - onDescriptorWrite");

                if(active) {
                    // The command goes out only once the descriptor write has completed, so that
                    // the device's reply arrives as a notification.
                    BTUtils.borrarAsociaciones(gatt);
                }
            }
        });
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed(){
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the main activity with the back stack cleared, not to the previous screen.
        ActivityLauncher.launchMainActivityClearBackStack(this);
    }
}
