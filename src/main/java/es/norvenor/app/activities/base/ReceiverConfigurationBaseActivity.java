/*
 * Sends a single configuration or query command to a saved receiver over Bluetooth LE and reports
 * the outcome in dialogs. sendCommandToDevice looks for the receiver among
 * BTSingleton.devicesFound by MAC and opens a GATT connection. The shared callback then discovers
 * services, enables notifications, calls BTUtils.activarReceptor once the descriptor write
 * completes, and sends the command bytes when a "55" notification arrives. Replies are turned into
 * a btStatus per command, a 0x70 byte is written, and the disconnection that follows is resolved
 * in onConnectionStateChange by showing success, staying quiet or reporting an error. The fields
 * command, infoExtra, device and btGatt are shared between caller and callback, so only one
 * command runs at a time, and subclasses render results through drawReceiverInfo.
 */
package es.norvenor.app.activities.base;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.ReceiverConfigurationActivity;
import es.norvenor.app.activities.ReceiverConfigurationMissedCallRegisteredPhonesActivity;
import es.norvenor.app.activities.ReceiverConfigurationWifiActivity;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReceiverInfo;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Subclasses must set jmaSavedDevice before sending a command, because its MAC is compared with
 * each scan result and its ID goes into the activation request. GET_INFORMATION results and
 * several error paths write to the static ReceiverConfigurationActivity.RCV_CONFIGURATION.
 */
public abstract class ReceiverConfigurationBaseActivity extends JMABaseActivity {

    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    /**
     * Each value has its own request bytes in getByteFromCommand and its own reply handling in
     * onCharacteristicChanged. Success text comes from getSuccessMessageByCommand, which falls
     * back to a generic message for values without a case.
     */
    public enum Command {
        GET_INFORMATION,
        RADIO_PROGRAMMING_DISABLED, RADIO_PROGRAMMING_ENABLED,
        ENGINE_MODE_BIESTABLE, ENGINE_MODE_IMPULSIONAL, ENGINE_IMPULSIONAL_TIME,
        ADD_PROGRAMMED_DEVICES, REMOVE_PROGRAMMED_DEVICES,
        WIFI_ENABLED, WIFI_DISABLED, GET_VISIBLE_SSID, WIFI_CONFIGURE,
        DATA_4G_CONFIGURE_APN, DATA_4G_ENABLED, DATA_4G_DISABLED, DATA_4G_CONFIGURE_PIN, DATA_4G_CONFIGURE_PUK,
        MISSED_CALL_ENABLED, MISSED_CALL_DISABLED, MISSED_CALL_GET_PHONES, MISSED_CALL_ADD_PHONES, MISSED_CALL_REMOVE_PHONES, MISSED_CALL_REMOVE_SELECTED_PHONES,
        RESTART_DEVICE, UPDATE_DEVICE,
        PASSWORD_ENABLE, PASSWORD_DISABLE
    }

    /**
     * Receiver being configured: sendCommandToDevice compares its MAC, and onDescriptorWrite sends
     * its ID.
     */
    protected JMASavedDevice jmaSavedDevice;
    /**
     * Command in flight. Every callback reads it, and each sendCommandToDevice call overwrites it,
     * including the automatic reconnect.
     */
    Command command;
    /**
     * Scan result matched by MAC in the latest sendCommandToDevice call, or null when none
     * matched. onDescriptorWrite passes it to activarReceptor.
     */
    JMABTDevice device;
    /**
     * Connection in use. connectGatt sets it, each connection-state event sets it again, and
     * onStop and onDestroy close it.
     */
    protected BluetoothGatt btGatt;
    /**
     * True between onStart and onStop. The connection-state, services, write and descriptor
     * callbacks do nothing while it is false, so those events are dropped once the screen has
     * stopped.
     */
    protected boolean active = false;
    protected ProgressDialog progressDialog;
    /**
     * Becomes true after the one automatic reconnect made when a connection drops before
     * notifications were enabled. A second such drop shows the connection error instead.
     */
    protected boolean esReintento = false;
    /**
     * Command parameters in the text format that getByteFromCommand expects for the current
     * command, for example "ssid - pin" for WIFI_CONFIGURE.
     */
    String infoExtra = "";

    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    /**
     * Dismissing the dialog and closing the connection here ends any exchange in progress. With
     * active now false, late connection-state events no longer open dialogs.
     */
    @Override
    public void onStop() {
        super.onStop();
        active = false;
        if (progressDialog!=null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (btGatt != null) {
            btGatt.disconnect();
            btGatt.close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (btGatt != null) {
            btGatt.disconnect();
            btGatt.close();
        }
        active = false;
    }

    /**
     * Finds the saved receiver among scan results and connects to it, checking
     * BTSingleton.devicesFound up to five times, 4000 ms apart. Starting from intentos 1, a
     * receiver that never appears is checked at attempts 1 to 5, with four 4-second waits (about
     * 16 s), and then a non-cancelable error appears whose button finishes the activity. The
     * command and parameters are kept in fields for the GATT callback, so a second call while one
     * is running replaces them.
     */
    protected void sendCommandToDevice(Command command, int intentos, String infoExtra) {
        // The connecting dialog is created only when none is showing, so retries reuse it, and
        // cancelling it finishes the activity. It is posted to the UI thread, so progressDialog is
        // assigned some time after this check.
        if (progressDialog==null || !progressDialog.isShowing()) {
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    this.progressDialog = ProgressDialog.show(this, null, getString(R.string.conectando), true, true, dialog -> {
                        this.finish();
                    });
                });
            }

        }
        // Every caller starts at 1. Later waits for the scan count up, so they keep the flag.
        if (intentos == 1) {
            esReintento = false;
        }
        this.command = command;
        this.infoExtra = infoExtra;
        // Cleared so that a match from a previous call is never reused once the receiver has left
        // the scan list.
        device = null;
        for (JMABTDevice jmaBTDevice : BTSingleton.devicesFound) {
            // Both addresses are lowercased and stripped of colons before comparing, so an
            // uppercase address with colons matches the same address saved without them. The loop
            // does not stop at the first hit, so the last matching entry wins.
            if(jmaBTDevice.getDevice().getAddress().toLowerCase().replaceAll(":", "").equals(jmaSavedDevice.getMac().toLowerCase().replaceAll(":",""))) {
                device = jmaBTDevice;
            }
        }

        if(device ==null) {
            // Attempts 1 to 4 schedule another try, and the fifth miss shows the error below.
            if (intentos < 5)
                runOnUiThread(() -> {
                    // The Handler is created inside runOnUiThread so it binds to the main looper,
                    // and the delayed retry then runs on the UI thread.
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            sendCommandToDevice(command, intentos + 1, infoExtra);
                        }
                    };
                    handler.postDelayed(r, 4000);
                });
            else {
                runOnUiThread(() -> new AlertDialog.Builder(this)
                        .setMessage(R.string.error_cant_connect)
                        .setTitle(R.string.error)
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept, (dialog, which) -> finish())
                        .show());
            }
        } else {
            // autoConnect is false, so this is a direct connection attempt, and every event
            // arrives in bluetoothGattCallback.
            btGatt = device.getDevice().connectGatt(this, false, bluetoothGattCallback);
            // With the entry removed, a later call (such as the reconnect after an early drop)
            // finds the receiver only after the scan adds it again. That is why those calls may
            // need the timed retries.
            BTSingleton.devicesFound.remove(device);
        }
    }

    /**
     * One instance serves every connection made by this activity, so its per-exchange fields carry
     * over between attempts unless reset.
     */
    BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
        // Set once a descriptor write completes. On disconnection it separates a failed connection
        // attempt (false) from the end of an exchange (true).
        boolean hasConnected = false;
        // 70: command finished successfully, 71: command finished with an error already handled
        int btStatus = 0;
        // Hex text of the replies gathered for GET_INFORMATION, GET_VISIBLE_SSID and
        // MISSED_CALL_GET_PHONES, two characters per byte.
        String bytesReaded = "";

        // Drives both ends of an exchange: a new connection starts service discovery, and a
        // disconnection is resolved using hasConnected and btStatus. Nothing happens here once the
        // activity has stopped.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            Log.d("JMA", "send " + command + " - onConnectionStateChange");
            // Keeps the field on the connection that raised this event, which the close calls
            // below act on.
            btGatt = gatt;
            if (active) {
                if (BluetoothProfile.STATE_CONNECTED == newState) {
                    // Reset on every new connection, because stale text from a previous attempt
                    // would otherwise be counted in. GET_INFORMATION, for example, would never hit
                    // its exact length of 496.
                    hasConnected = false;
                    btStatus = 0;
                    bytesReaded = "";
                    Log.d("JMA", "send " + command + " - onConnectionStateChange conectado");
                    btGatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    Log.d("JMA", "send " + command + " - onConnectionStateChange desconectado");
                    // The link dropped before notifications were enabled, so the command was never
                    // sent.
                    if (!hasConnected) {
                        btGatt.disconnect();
                        btGatt.close();
                        if (!esReintento) {
                            Log.d("JMA", "REINTENTANDO CONECTAR...");
                            // Calling with 1 clears esReintento, so the flag is set only after the
                            // call returns. In the opposite order the flag would be cleared again
                            // and reconnects would never stop.
                            sendCommandToDevice(command, 1, infoExtra);
                            esReintento = true;
                        } else {
                            runOnUiThread(() -> {
                                Utils.hideProgressDialog();
                                Utils.showErrorDialog(ReceiverConfigurationBaseActivity.this, getString(R.string.error_cant_connect), (dialog, which) -> ReceiverConfigurationBaseActivity.this.finish());
                            });
                        }
                    } else {
                        // The exchange completed. GET_INFORMATION parses the gathered hex and
                        // redraws, RESTART_DEVICE and UPDATE_DEVICE close the screen from the
                        // success dialog, and other commands leave it open.
                        if (btStatus == 70) {
                            btGatt.disconnect();
                            btGatt.close();
                            if (command == Command.GET_INFORMATION) {
                                // Error paths later in this class modify this object, so they
                                // depend on a GET_INFORMATION exchange having filled it first.
                                ReceiverConfigurationActivity.RCV_CONFIGURATION = new JMAReceiverInfo(bytesReaded);
                                runOnUiThread(() -> {
                                    drawReceiverInfo();
                                    ReceiverConfigurationBaseActivity.this.progressDialog.dismiss();
                                });
                            } else if (command == Command.RESTART_DEVICE || command == Command.UPDATE_DEVICE){
                                runOnUiThread(() -> {
                                    ReceiverConfigurationBaseActivity.this.progressDialog.dismiss();
                                    new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                            .setMessage(getSuccessMessageByCommand(command))
                                            .setPositiveButton(R.string.accept, (dialog, which) -> {
                                                ReceiverConfigurationBaseActivity.this.finish();
                                            })
                                            .show();
                                });
                            }
                            else {
                                runOnUiThread(() -> {
                                    ReceiverConfigurationBaseActivity.this.progressDialog.dismiss();
                                    new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                            .setMessage(getSuccessMessageByCommand(command))
                                            .setPositiveButton(R.string.accept, null)
                                            .show();
                                });
                            }
                        }
                        else if (btStatus == 71) {
                            // The error was already shown where btStatus was set, so only the
                            // connecting dialog is closed.
                            btGatt.disconnect();
                            btGatt.close();
                            runOnUiThread(() -> ReceiverConfigurationBaseActivity.this.progressDialog.dismiss());
                        } else {
                            // btStatus is still 0 or 1, meaning the link dropped before any final
                            // reply was recognised.
                            btGatt.disconnect();
                            btGatt.close();
                            runOnUiThread(() -> {
                                ReceiverConfigurationBaseActivity.this.progressDialog.dismiss();
                                new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                        .setMessage(R.string.error_unexpected_disconnection)
                                        .setTitle(R.string.error)
                                        .setCancelable(false)
                                        .setPositiveButton(R.string.accept, null)
                                        .show();
                            });
                        }
                    }
                }
            }
        }

        // Status is not checked. The notification setup in BTUtils leads to onDescriptorWrite,
        // which continues the exchange.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            Log.d("JMA", "send " + command + " - onServicesDiscovered");
            if (active) {
                BTUtils.enableNotifications(gatt);
            }
        }

        // When BTUtils reports bytes still waiting, the next part is written from this completion.
        // A long request therefore goes out one write after another rather than overlapping.
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.d("JMA", "send " + command + " - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));
            if (active) {
                if (BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }
        }

        // Interprets every notification. While btStatus is 0, a "55" triggers sending the command;
        // later notifications are routed by the current command and end by setting btStatus and
        // writing 0x70 through sendDisconnectCommandWithDelay. This runs on the Bluetooth callback
        // thread, so the sleeps here delay later callbacks.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.d("JMA", "send " + command + " - onCharacteristicChanged: " + BTUtils.bytesToHex(characteristic.getValue()));
            // btStatus 1 marks that the command has been sent, so any later "55" is treated as a
            // reply to the command.
            if (btStatus == 0 && BTUtils.bytesToHex(characteristic.getValue()).equals(("55"))) {
                btStatus = 1;
                try {
                    // Short pause between the "55" notification and the command write; an
                    // interruption just ends it early.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                }
                // getByteFromCommand returns null when building the request throws IOException,
                // and that null is passed on unchanged.
                BTUtils.enviarComando(gatt, getByteFromCommand(command, infoExtra));
            } else if (command == Command.GET_INFORMATION) {
                bytesReaded = bytesReaded + BTUtils.bytesToHex(characteristic.getValue());
                // 496 hex characters are 248 bytes. Completion requires hitting exactly that
                // length, so text that grows past it without matching never finishes the read.
                if (bytesReaded.length() == 496) {
                    btStatus = 70;
                    // After a 1000 ms wait, 0x70 is written, and the disconnection that follows is
                    // resolved in onConnectionStateChange with btStatus 70.
                    sendDisconnectCommandWithDelay(btGatt);
                }
            } else if (command == Command.WIFI_CONFIGURE) {
                // "61" completes the configuration, while "65" and "66" show a Wi-Fi error and
                // close with btStatus 71. Any other reply is ignored, and the exchange keeps
                // waiting.
                String errorMessage = null;
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    btStatus = 70;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("65"))) {
                    errorMessage = getString(R.string.error_no_wifi_module);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("66"))) {
                    errorMessage = getString(R.string.error_no_wifi_config);
                }

                if (errorMessage!=null) {
                    String finalErrorMessage = errorMessage;
                    runOnUiThread(() -> new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                            .setMessage(finalErrorMessage)
                            .setTitle(R.string.error)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, null)
                            .show());
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                }
            } else if (command == Command.UPDATE_DEVICE) {
                // Any reply after the command finishes this screen and opens the DFU screen.
                // btStatus stays 1, no 0x70 is written, and onStop then closes the connection.
                finish();
                ActivityLauncher.launchDfuActivity(ReceiverConfigurationBaseActivity.this);
            } else if (command == Command.DATA_4G_CONFIGURE_APN) {
                // Same handling as WIFI_CONFIGURE, with "67" also treated as an error.
                String errorMessage = null;
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    btStatus = 70;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("65"))) {
                    errorMessage = getString(R.string.error_no_wifi_module);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("66"))) {
                    errorMessage = getString(R.string.error_no_wifi_config);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("67"))) {
                    errorMessage = getString(R.string.error_no_wifi_config);
                }

                if (errorMessage!=null) {
                    String finalErrorMessage = errorMessage;
                    runOnUiThread(() -> new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                            .setMessage(finalErrorMessage)
                            .setTitle(R.string.error)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept, null)
                            .show());
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                }
            } else if (command == Command.GET_VISIBLE_SSID) {
                // Every notification, including the final "61", is appended before the check, so
                // drawDetectedSSID receives the text with that terminator at its end. The "61"
                // path uses btStatus 71, so the exchange ends without a success dialog.
                bytesReaded = bytesReaded + BTUtils.bytesToHex(characteristic.getValue());
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    if (ReceiverConfigurationBaseActivity.this instanceof ReceiverConfigurationWifiActivity) {
                        runOnUiThread(() -> ((ReceiverConfigurationWifiActivity)ReceiverConfigurationBaseActivity.this).drawDetectedSSID(bytesReaded));
                    }
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (bytesReaded.length()==2 && (bytesReaded.equals("65") || bytesReaded.equals("66"))) {
                    // The error case applies only when the very first reply is a lone "65" or
                    // "66". Wi-Fi is then shown as disabled.
                    runOnUiThread(() -> {
                        String errorMessage = getString(R.string.error_cant_connect);
                        if (bytesReaded.equals("65")) {
                            errorMessage = getString(R.string.error_no_wifi_module);
                        } else if (bytesReaded.equals("66")) {
                            errorMessage = getString(R.string.error_no_wifi_config);
                        }
                        new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                .setMessage(errorMessage)
                                .setTitle(R.string.error)
                                .setCancelable(false)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                        // Dereferences RCV_CONFIGURATION, which must already be filled by a
                        // GET_INFORMATION exchange; the same holds for the setters further down.
                        ReceiverConfigurationActivity.RCV_CONFIGURATION.setWifiModeEnabled(false);
                        drawReceiverInfo();
                    });
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                }
            } else if (command == Command.MISSED_CALL_GET_PHONES) {
                // Unlike GET_VISIBLE_SSID, the terminating "61" is not appended, so drawPhones
                // gets only the phone data.
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    if (ReceiverConfigurationBaseActivity.this instanceof ReceiverConfigurationMissedCallRegisteredPhonesActivity) {
                        runOnUiThread(() -> ((ReceiverConfigurationMissedCallRegisteredPhonesActivity)ReceiverConfigurationBaseActivity.this).drawPhones(bytesReaded));
                    }
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                } else {
                    bytesReaded = bytesReaded + BTUtils.bytesToHex(characteristic.getValue());
                }
            } else if (command == Command.MISSED_CALL_ADD_PHONES) {
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    btStatus = 70;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("65"))) {
                    // btStatus is set before the dialog is posted, so the later disconnection only
                    // closes the progress dialog. Replies other than "61" and "65" are ignored.
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);

                    runOnUiThread(() -> new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                            .setMessage(R.string.config_rcv_missed_call_register_not_enough_memory)
                            .setTitle(R.string.error)
                            .setPositiveButton(R.string.accept, null)
                            .show());
                }
            }  else if (command == Command.MISSED_CALL_REMOVE_SELECTED_PHONES) {
                // Only "61" is handled, and the subclass then drops the selected phones from its
                // list. Other replies change nothing.
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61"))) {
                    btStatus = 70;
                    sendDisconnectCommandWithDelay(btGatt);

                    if (ReceiverConfigurationBaseActivity.this instanceof ReceiverConfigurationMissedCallRegisteredPhonesActivity) {
                        runOnUiThread(() -> ((ReceiverConfigurationMissedCallRegisteredPhonesActivity)ReceiverConfigurationBaseActivity.this).removeSelectedPhones());
                    }
                }
            } else if (command == Command.DATA_4G_CONFIGURE_PIN || command == Command.DATA_4G_CONFIGURE_PUK || (command == Command.DATA_4G_ENABLED
                    && !BTUtils.bytesToHex(characteristic.getValue()).equals("65") && !BTUtils.bytesToHex(characteristic.getValue()).equals("66"))) {
                // DATA_4G_ENABLED answered with "65" or "66" skips this branch and reaches the
                // module and registration errors in the last branch. Here "67" and "68" ask for
                // the PIN or PUK, turning 4G off in RCV_CONFIGURATION for DATA_4G_ENABLED; every
                // other reply counts as success.
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("67"))) {
                    btStatus = 71;
                    if (command == Command.DATA_4G_ENABLED) {
                        ReceiverConfigurationActivity.RCV_CONFIGURATION.setIs4GModeEnabled(false);
                    }
                    runOnUiThread(() -> {
                        drawReceiverInfo();
                        showEnterPinPopup();
                    });
                } else if (BTUtils.bytesToHex(characteristic.getValue()).equals(("68"))) {
                    btStatus = 71;
                    if (command == Command.DATA_4G_ENABLED) {
                        ReceiverConfigurationActivity.RCV_CONFIGURATION.setIs4GModeEnabled(false);
                    }
                    runOnUiThread(() -> {
                        drawReceiverInfo();
                        showEnterPukPopup();
                    });
                } else  {
                    btStatus = 70;
                }
                // Written for every reply in this branch, so any reply ends the exchange.
                sendDisconnectCommandWithDelay(btGatt);
            }
            else {
                // A "61" reply completes each listed command that reaches this branch with
                // btStatus 70.
                if (BTUtils.bytesToHex(characteristic.getValue()).equals(("61")) && (command == Command.RADIO_PROGRAMMING_DISABLED || command == Command.RADIO_PROGRAMMING_ENABLED ||
                        command == Command.ENGINE_MODE_BIESTABLE || command == Command.ENGINE_MODE_IMPULSIONAL || command == Command.ADD_PROGRAMMED_DEVICES
                || command == Command.REMOVE_PROGRAMMED_DEVICES || command == Command.ENGINE_IMPULSIONAL_TIME || command == Command.WIFI_ENABLED || command == Command.WIFI_DISABLED
                || command == Command.GET_VISIBLE_SSID || command == Command.DATA_4G_DISABLED || command == Command.MISSED_CALL_ENABLED || command == Command.MISSED_CALL_DISABLED
                || command == Command.MISSED_CALL_REMOVE_PHONES || command == Command.RESTART_DEVICE || command == Command.UPDATE_DEVICE || command == Command.PASSWORD_DISABLE || command == Command.PASSWORD_ENABLE )) {
                    btStatus = 70;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (command == Command.WIFI_DISABLED || command == Command.WIFI_ENABLED) {
                    // A failed Wi-Fi toggle puts the stored flag back to its previous state and
                    // redraws. A failed WIFI_DISABLED, for example, leaves Wi-Fi enabled.
                    runOnUiThread(() -> {
                        String errorMessage = getString(R.string.error_cant_connect);
                        if (BTUtils.bytesToHex(characteristic.getValue()).equals("65")) {
                            errorMessage = getString(R.string.error_no_wifi_module);
                        } else if (BTUtils.bytesToHex(characteristic.getValue()).equals("66")) {
                            errorMessage = getString(R.string.error_no_wifi_config);
                        }
                        new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                .setMessage(errorMessage)
                                .setTitle(R.string.error)
                                .setCancelable(false)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                        if (command == Command.WIFI_DISABLED) {
                            ReceiverConfigurationActivity.RCV_CONFIGURATION.setWifiModeEnabled(true);
                        } else if (command == Command.WIFI_ENABLED) {
                            ReceiverConfigurationActivity.RCV_CONFIGURATION.setWifiModeEnabled(false);
                        }
                        drawReceiverInfo();
                    });
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                } else if (command == Command.DATA_4G_DISABLED || command == Command.DATA_4G_ENABLED) {
                    // Any non-"61" reply to a 4G toggle shows the matching 4G error and marks 4G
                    // disabled, whichever way the toggle went. Other commands with a non-"61"
                    // reply fall through without any change.
                    runOnUiThread(() -> {
                        String errorMessage = getString(R.string.error_cant_connect);
                        if (BTUtils.bytesToHex(characteristic.getValue()).equals("65")) {
                            errorMessage = getString(R.string.error_4g_module);
                        } else if (BTUtils.bytesToHex(characteristic.getValue()).equals("66")) {
                            errorMessage = getString(R.string.error_4g_register);
                        } else if (BTUtils.bytesToHex(characteristic.getValue()).equals("67")) {
                            errorMessage = getString(R.string.error_4g_pin);
                        }  else if (BTUtils.bytesToHex(characteristic.getValue()).equals("68")) {
                            errorMessage = getString(R.string.error_4g_puk);
                        }
                        new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                                .setMessage(errorMessage)
                                .setTitle(R.string.error)
                                .setCancelable(false)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                        ReceiverConfigurationActivity.RCV_CONFIGURATION.setIs4GModeEnabled(false);
                        drawReceiverInfo();
                    });
                    btStatus = 71;
                    sendDisconnectCommandWithDelay(btGatt);
                }
            }
        }

        // Each completed descriptor write marks the link as established and sends the activation
        // request with the receiver ID, the fixed value "36" and the user ID from JMAPreferences.
        // Status is not checked, and onCharacteristicChanged then waits for "55" before sending
        // the command.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.d("JMA", "send " + command + " - onDescriptorWrite");
            if (active) {
                hasConnected = true;
                BTUtils.activarReceptor(btGatt, device, jmaSavedDevice.getID(), "36", JMAPreferences.getUser( ReceiverConfigurationBaseActivity.this).getId());
            }
        }
    };

    /**
     * Sleeps 1000 ms on the calling thread, which for every caller here is the Bluetooth callback
     * thread, then writes the single byte 0x70. An interruption ends the wait early with no other
     * effect.
     */
    private void sendDisconnectCommandWithDelay(BluetoothGatt gatt) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        BTUtils.enviarComando(gatt, new byte[]{(byte) 0x70});
    }

    /**
     * Shown from the UI thread after a "67" reply, and its button only closes the dialog.
     */
    private void showEnterPinPopup() {
        new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                .setMessage(R.string.dialog_enter_pin_message_to_redirect)
                .setTitle(R.string.error)
                .setPositiveButton(R.string.accept, null)
                .show();
    }

    /**
     * Counterpart of showEnterPinPopup, shown after a "68" reply.
     */
    private void showEnterPukPopup() {
        new AlertDialog.Builder(ReceiverConfigurationBaseActivity.this)
                .setMessage(R.string.dialog_enter_puk_message_to_redirect)
                .setTitle(R.string.error)
                .setPositiveButton(R.string.accept, null)
                .show();
    }

    /**
     * Used for btStatus 70 completions other than GET_INFORMATION. Commands without a case, such
     * as GET_VISIBLE_SSID and MISSED_CALL_GET_PHONES, get the generic text.
     */
    private String getSuccessMessageByCommand(Command command) {
        switch (command) {
            case RADIO_PROGRAMMING_DISABLED:
                return getString(R.string.config_rcv_success_radio_programming_disabled);
            case RADIO_PROGRAMMING_ENABLED:
                return  getString(R.string.config_rcv_success_radio_programming_enabled);
            case ENGINE_MODE_BIESTABLE:
                return getString(R.string.config_rcv_success_engine_mode_biestable);
            case ENGINE_MODE_IMPULSIONAL:
                return  getString(R.string.config_rcv_success_engine_mode_impulsional);
            case ENGINE_IMPULSIONAL_TIME:
                return  getString(R.string.config_rcv_success_engine_impulsional_time);
            case ADD_PROGRAMMED_DEVICES:
                return getString(R.string.config_rcv_success_add_programmed_devices);
            case REMOVE_PROGRAMMED_DEVICES:
                return getString(R.string.config_rcv_success_remove_programmed_devices);
            case WIFI_ENABLED:
                return  getString(R.string.config_rcv_success_wifi_enabled);
            case WIFI_DISABLED:
                return  getString(R.string.config_rcv_success_wifi_disabled);
            case WIFI_CONFIGURE:
                return  getString(R.string.config_rcv_success_wifi_configure);
            case DATA_4G_ENABLED:
                return  getString(R.string.config_rcv_success_4g_enabled);
            case DATA_4G_DISABLED:
                return  getString(R.string.config_rcv_success_4g_disabled);
            case DATA_4G_CONFIGURE_APN:
                return getString(R.string.config_rcv_success_4g_configure_apn);
            case DATA_4G_CONFIGURE_PIN:
                return getString(R.string.config_rcv_success_4g_configure);
            case DATA_4G_CONFIGURE_PUK:
                return getString(R.string.config_rcv_success_4g_configure_puk);
            case MISSED_CALL_ENABLED:
                return getString(R.string.config_rcv_success_missed_call_enabled);
            case MISSED_CALL_DISABLED:
                return getString(R.string.config_rcv_success_missed_call_disabled);
            case MISSED_CALL_ADD_PHONES:
                return getString(R.string.config_rcv_success_missed_call_add_phones);
            case MISSED_CALL_REMOVE_PHONES:
                return getString(R.string.config_rcv_success_missed_call_remove_phones);
            case MISSED_CALL_REMOVE_SELECTED_PHONES:
                return getString(R.string.config_rcv_success_missed_call_remove_selected_phones);
            case RESTART_DEVICE:
                return getString(R.string.config_rcv_success_reset_device);
            case UPDATE_DEVICE:
                return getString(R.string.config_rcv_success_update_device);
            case PASSWORD_DISABLE:
                return getString(R.string.config_rcv_success_password_disable);
            case PASSWORD_ENABLE:
                return getString(R.string.config_rcv_success_password_enable);
            default:
                return getString(R.string.config_rcv_success_command);
        }
    }

    /**
     * Builds the request frame: an opcode byte, then fixed values or fields parsed from extraData.
     * Every Command value has a branch, so the final null is returned only for a null command. A
     * branch returns null when a stream write throws, since OutputStream.write(byte[]) declares
     * IOException.
     */
    private byte[] getByteFromCommand(Command command, String extraData) {
        if (command == Command.GET_INFORMATION) {
            return new byte[]{(byte) 0x40};
        } else if (command == Command.RADIO_PROGRAMMING_DISABLED) {
            return new byte[]{(byte) 0x42, (byte) 0x00};
        } else if (command == Command.RADIO_PROGRAMMING_ENABLED) {
            return new byte[]{(byte) 0x42, (byte) 0x01};
        } else if (command == Command.ENGINE_MODE_IMPULSIONAL) {
            return new byte[]{(byte)0x43, (byte)0x0};
        } else if (command == Command.ENGINE_MODE_BIESTABLE) {
            return new byte[]{(byte)0x43, (byte)0x1};
        } else if (command == Command.ENGINE_IMPULSIONAL_TIME) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x44});
                // extraData must be decimal integer text. Anything else throws
                // NumberFormatException, which the IOException catch does not handle.
                outputStream.write(BTUtils.intToByteArray1(Integer.valueOf(extraData)));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.ADD_PROGRAMMED_DEVICES) {
            return new byte[]{(byte)0x4b};
        } else if (command == Command.REMOVE_PROGRAMMED_DEVICES) {
            return new byte[]{(byte)0x4c};
        } else if (command == Command.WIFI_ENABLED) {
            return new byte[]{(byte) 0x45, (byte) 0x01};
        } else if (command == Command.WIFI_DISABLED) {
            return new byte[]{(byte) 0x45, (byte) 0x00};
        } else if (command == Command.WIFI_CONFIGURE) {
            // extraData is "ssid - pin", and without a " - " separator parts[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] parts = extraData.split(" - ");
            String ssid = parts[0];
            String pin = parts[1];
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x48});
                outputStream.write(BTUtils.toJMAAscii(ssid));
                // Each field is padded with 0x03 up to 32, counted from the string length. For the
                // SSID "Casa" that is 28 bytes, giving 1 + 32 + 32 = 65 bytes when each character
                // encodes to one byte; values of 32 characters or more get no padding.
                for (int counter=ssid.length(); counter<32; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                outputStream.write(BTUtils.toJMAAscii(pin));
                for (int counter=pin.length(); counter<32; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.DATA_4G_CONFIGURE_APN) {
            // Four fields separated by " - ": ICCID, user, password and APN. The first three are
            // padded to 32 like the Wi-Fi fields, and the APN is written unpadded as the last
            // field.
            String[] parts = extraData.split(" - ");
            String iccid = parts[0];
            String user = parts[1];
            String password = parts[2];
            String apn = parts[3];
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x4a});
                outputStream.write(BTUtils.toJMAAscii(iccid));
                for (int counter=iccid.length(); counter<32; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                outputStream.write(BTUtils.toJMAAscii(user));
                for (int counter=user.length(); counter<32; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                outputStream.write(BTUtils.toJMAAscii(password));
                for (int counter=password.length(); counter<32; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                outputStream.write(BTUtils.toJMAAscii(apn));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.DATA_4G_DISABLED) {
            return new byte[]{(byte)0x46, (byte)0x0};
        } else if (command == Command.DATA_4G_ENABLED) {
            return new byte[]{(byte)0x46, (byte)0x1};
        } else if (command == Command.DATA_4G_CONFIGURE_PIN) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x49});
                // extraData is decoded by BTUtils.hexStringToByteArray rather than sent as text.
                outputStream.write(BTUtils.hexStringToByteArray(extraData));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.DATA_4G_CONFIGURE_PUK) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x52});
                outputStream.write(BTUtils.hexStringToByteArray(extraData));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.GET_VISIBLE_SSID) {
            return new byte[]{(byte) 0x47};
        } else if (command == Command.MISSED_CALL_ENABLED) {
            return new byte[]{(byte)0x4d, (byte)0x1};
        } else if (command == Command.MISSED_CALL_DISABLED) {
            return new byte[]{(byte)0x4d, (byte)0x0};
        } else if (command == Command.MISSED_CALL_GET_PHONES) {
            return new byte[]{(byte)0x50};
        } else if (command == Command.MISSED_CALL_ADD_PHONES) {

            try {
                // String.split drops trailing empty strings, so "a;b;" counts 2 numbers while an
                // empty extraData counts 1. The semicolons are sent along with the numbers.
                String[] numbers = extraData.split(";");
                int quantity = numbers.length;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x4e});
                outputStream.write(BTUtils.intToByteArray1(quantity));
                outputStream.write(BTUtils.toJMAAscii(extraData));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        } else if (command == Command.MISSED_CALL_REMOVE_PHONES) {
            return new byte[]{(byte)0x51};
        } else if (command == Command.MISSED_CALL_REMOVE_SELECTED_PHONES) {
            try {
                String[] numbers = extraData.split(";");
                // Same frame layout as MISSED_CALL_ADD_PHONES, under its own opcode.
                int quantity = numbers.length;
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x4f});
                outputStream.write(BTUtils.intToByteArray1(quantity));
                outputStream.write(BTUtils.toJMAAscii(extraData));
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }

        } else if (command == Command.RESTART_DEVICE) {
            return new byte[]{(byte)0x5f};
        } else if (command == Command.UPDATE_DEVICE) {
            return new byte[]{(byte)0x60};
        } else if (command == Command.PASSWORD_DISABLE) {
            // Disabling sends a fixed two-byte frame with no password.
            return new byte[]{(byte)0x41, (byte)0x40};
        } else if (command == Command.PASSWORD_ENABLE) {
            try {
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                outputStream.write(new byte[]{(byte)0x41, (byte)0x01});
                outputStream.write(BTUtils.toJMAAscii(extraData));
                // The password is padded with 0x03 up to 16, counted from the string length, so a
                // 6-character password gets 10 padding bytes.
                for (int counter=extraData.length(); counter<16; counter++) {
                    outputStream.write(new byte[]{(byte)0x3});
                }
                return outputStream.toByteArray();
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Called only from UI-thread runnables in this class, after RCV_CONFIGURATION has been read or
     * changed.
     */
    public abstract void drawReceiverInfo();
}
