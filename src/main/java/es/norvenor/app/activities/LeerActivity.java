/*
 * Connects to the remote held by JMABTDeviceInstance over Bluetooth LE, activates it, reads
 * whichever of its four buttons the user taps, and shows the parsed result in the form. Control
 * moves through GATT callbacks in a fixed chain: connect, then service discovery, then enabling
 * notifications, then the descriptor-write callback that activates the remote, then the first
 * notification that moves btStatus from 0 to 1. Each button read arrives as a 20-byte notification
 * and then a shorter one, and the two are joined in bytesLeidos. The resulting hex string is
 * parsed by extractButtonInfo into lastInfoMandoReaded, which the PDF, save and generate actions
 * all use. Leaving the screen writes the 0x50 command and waits for the disconnect callback, which
 * then navigates back, returns a result, or shows an error.
 */
package es.norvenor.app.activities;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddCopyRequest;
import es.norvenor.app.api.responses.APIAddCopyResponse;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.model.User;
import es.norvenor.app.ui.DialogFixCodeGraph;
import es.norvenor.app.ui.DialogSaveReadedButton;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTReadDeviceUtils;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Response;

/**
 * The GATT callbacks below run off the main thread, so they make every view or dialog change
 * through runOnUiThread, while the fields here are shared between those callbacks and the click
 * handlers.
 */
public class LeerActivity extends JMABaseActivity {
    @BindView(R.id.read_edittext_tipomando)
    EditText editTextTipoMando;

    @BindView(R.id.read_edittext_fabricante)
    EditText editTextFabricante;

    @BindView(R.id.read_edittext_contador)
    EditText editTextContador;

    @BindView(R.id.read_edittext_canal)
    EditText editTextCanal;

    @BindView(R.id.read_edittext_frecuencia)
    EditText editTextFrecuencia;

    @BindView(R.id.read_edittext_semilla)
    EditText editTextSemilla;

    @BindView(R.id.read_edittext_numserie)
    EditText editTextNumSerie;

    @BindView(R.id.read_edittext_personalizacion)
    EditText editTextPersonalizacion;

    @BindView(R.id.read_button1)
    Button button1;

    @BindView(R.id.read_button2)
    Button button2;

    @BindView(R.id.read_button3)
    Button button3;

    @BindView(R.id.read_button4)
    Button button4;

    @BindView(R.id.toolbar_readpdf_imageview)
    ImageView imageviewReadPdf;

    @BindView(R.id.toolbar_generatefromread_imageview)
    ImageView imageviewGenerateFromRead;

    /**
     * Null when no connection is open; onReadButtonClicked and onBackPressed check it before
     * sending anything, and onStop resets it after closing.
     */
    BluetoothGatt btGatt;
    JMABTDevice device;

    /**
     * Holds one button read of 26 bytes: offsets 0 to 19 come from a 20-byte notification and
     * offsets 20 to 25 from the notification that follows it.
     */
    byte[] bytesLeidos = new byte[26];

    /**
     * 0 while the remote is being activated, so pending writes are chained and the first
     * notification is checked; 1 once any later notification counts as button data.
     */
    int btStatus;
    /**
     * Starts with the 26 button bytes as 52 hex characters, then gets the hex of every fix-code
     * notification appended to it.
     */
    StringBuilder fixCodeStringBuilder;
    /**
     * Set once the 0x50 exit command has been written, so the disconnect callback knows to finish
     * the back navigation.
     */
    boolean exitPressed = false;
    /**
     * Set by the generate action so that the disconnect callback returns the last read to the
     * caller instead of showing the disconnection error.
     */
    boolean redirectToGenerateLastRead = false;

    /**
     * True only between onStart and onStop; the GATT callbacks ignore connection, discovery and
     * descriptor events while it is false.
     */
    boolean active = false;

    private InfoMando lastInfoMandoReaded;
    /**
     * Allows exactly one new connection attempt when the first link drops before it ever reached
     * the connected state.
     */
    boolean esReintento = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole connect-and-read session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leer);

        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // iniciarLectura is only called from this callback's onClick, so no Bluetooth connection
        // starts until that callback fires.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarLectura();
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
        // Writes the 0x50 command before closing; the catch lets disconnect and close still run if
        // the write throws.
        if (btGatt != null) {
            try {
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{0x50}));
            } catch (Exception e) {
                Log.d("JMA", "Leer , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
            // With btGatt null, a later onBackPressed goes straight to the default back behaviour;
            // clearing active also makes any late disconnect callback do nothing.
            btGatt = null;
        }
        active = false;
    }

    /**
     * Inicia el proceso de lectura del mando. Se realizan las siguientes acciones:
     * - Primero se conecta con el mando
     * - Una vez establecida la conexión, se activa el mando, como paso previo a leerlo
     * - Una vez efectuada la activación, se lee el mando
     * - Se pueden leer los 4 botones del mando
     * - Tras esto, se apaga el mando y se termina la conexión
     */
    private void iniciarLectura() {
        // Resetting the state here means a retry goes through activation again, just like the
        // first attempt.
        btStatus = 0;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(LeerActivity.this, getString(R.string.conectando), true,
                        onCancelListener);
            }
        });

        device = JMABTDeviceInstance.getInstance();
        // autoConnect is false, so the system makes a direct connection attempt; each call builds
        // a new callback, so its own flags start out false again on a retry.
        btGatt = device.getDevice().connectGatt(LeerActivity.this, false, new BluetoothGattCallback() {

            // Set from the "yes" answer of the fix-code dialog on the UI thread and read here on
            // each notification to decide whether bytes are appended to the fix code.
            boolean readingFixCode = false;
            boolean hasConnected = false;
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                super.onConnectionStateChange(gatt, status, newState);

                // Keeps the field pointing at the handle the system passes in, which is the one
                // later commands are written to.
                btGatt = gatt;

                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Lectura - onConnectionStateChange conectado");
                        // Service discovery leads to onServicesDiscovered, which enables
                        // notifications, whose descriptor-write completion then triggers the
                        // activation step.
                        gatt.discoverServices();
                        hasConnected = true;
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // The cases are checked in this order: an exit the user asked for, then a
                        // link lost after it was connected, then a link that was never connected,
                        // which gets one retry.
                        if (exitPressed) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LeerActivity.super.onBackPressed();
                                }
                            });
                        } else if (hasConnected) {
                            if (redirectToGenerateLastRead) {
                                Intent result = new Intent();
                                // Returns the last parsed read under "READED_DEVICE", wrapped with
                                // 0 and empty strings in the remaining fields, and closes this
                                // screen.
                                result.putExtra("READED_DEVICE", new JMAReadedButton(lastInfoMandoReaded, 0, "", "", "", ""));
                                setResult(Activity.RESULT_OK, result);
                                finish();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();

                                        Utils.showErrorDialog(LeerActivity.this, getString(R.string.error_mando_desconectado),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        finish();
                                                    }
                                                });
                                    }
                                });
                            }
                        } else {
                            // Closes this failed handle before a new one is opened; for example, a
                            // first drop sets esReintento and reconnects, and a second drop shows
                            // the cannot-connect error.
                            gatt.disconnect();
                            gatt.close();

                            if (!esReintento) {
                                esReintento = true;
                                Log.d("JMA", "REINTENTANDO CONECTAR...");
                                iniciarLectura();
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();

                                        Utils.showErrorDialog(LeerActivity.this, getString(R.string.error_cant_connect),
                                                new DialogInterface.OnClickListener() {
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
                Log.d("JMA", "Lectura - onServicesDiscovered");
                if (active) {
                    // The completion of the descriptor write started here arrives in
                    // onDescriptorWrite.
                    BTUtils.enableNotifications(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);

                Log.d("JMA", "Lectura - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));

                // During activation, each completed write sends the next bytes BTUtils still
                // reports as pending; the chain stops once btStatus becomes 1.
                if (active && btStatus == 0 && BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);

                Log.d("JMA", "Lectura - onCharacteristicChanged; value=" + BTUtils.bytesToHex(characteristic.getValue()));

                // btStatus stays 0 in this branch, so no read data is accepted; accepting the
                // dialog calls onBackPressed, which sends the exit command.
                if (btStatus == 0 && BTUtils.bytesToHex(characteristic.getValue()).endsWith("77")) {
                    // Mando en multiusuario
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog();

                            new AlertDialog.Builder(LeerActivity.this)
                                    .setMessage(R.string.device_multiuser_mode)
                                    .setTitle(R.string.error)
                                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            onBackPressed();
                                        }
                                    })
                                    .show();
                        }
                    });
                } else if (btStatus == 0) { // Mando activado
                    // Any other first notification counts as activation: btStatus becomes 1 and
                    // the connecting progress dialog is closed.
                    Log.d("JMA", "Lectura - mando activado");
                    btStatus++;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog();
                        }
                    });
                } else if (btStatus == 1) {
                    // A one-byte notification ends the fix code; the whole builder, button bytes
                    // included, is parsed, while the graph dialog only gets the part after the
                    // first 52 hex characters.
                    if (readingFixCode && characteristic.getValue().length == 1) {// End of fix code

                        extractButtonInfo(fixCodeStringBuilder.toString(), true);

                        readingFixCode = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.hideProgressDialog();

                                DialogFixCodeGraph dialog = new DialogFixCodeGraph(LeerActivity.this, fixCodeStringBuilder.toString().substring(52), false);
                                dialog.show();
                            }
                        });
                    } else if (readingFixCode) {
                        // Reading fix code
                        if (fixCodeStringBuilder == null) {
                            fixCodeStringBuilder = new StringBuilder(100);
                            fixCodeStringBuilder.append(BTUtils.bytesToHex(bytesLeidos));
                        }
                        fixCodeStringBuilder.append(BTUtils.bytesToHex(characteristic.getValue()));
                    } else if (characteristic.getValue().length == 20) {
                        // Primeros 20 bytes del botón leído
                        System.arraycopy(characteristic.getValue(), 0, bytesLeidos, 0, characteristic.getValue().length);
                    } else {
                        // Any notification that is not 20 bytes long is taken as the tail, and 6
                        // of its bytes are copied to complete the record.
                        System.arraycopy(characteristic.getValue(), 0, bytesLeidos, 20, 6);
                        Log.d("JMA", "Bot\u00f3n le\u00eddo");
                        final String hexString = BTUtils.bytesToHex(bytesLeidos);

                        // When the record's hex starts with "02", the user is asked about a fix
                        // code: "yes" sends 0x88 and collects notifications until a one-byte one
                        // arrives, while "no" sends 0x99 and parses the record without the save
                        // prompt.
                        if (hexString.startsWith("02")) {
                            // Ask if it is fix code
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new AlertDialog.Builder(LeerActivity.this)
                                            .setMessage(R.string.read_codigofijo_message)
                                            .setTitle(R.string.read_codigofijo_title)
                                            .setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Utils.showProgressDialog(LeerActivity.this,
                                                            getString(R.string.read_codigofijo_reading), true, onCancelListener);
                                                    readingFixCode = true;
                                                    fixCodeStringBuilder = new StringBuilder(100);
                                                    fixCodeStringBuilder.append(BTUtils.bytesToHex(bytesLeidos));
                                                    BTUtils.enviarComando(btGatt, new byte[]{(byte) 0x88});
                                                }
                                            })
                                            .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    BTUtils.enviarComando(btGatt, new byte[]{(byte) 0x99});
                                                    extractButtonInfo(hexString, false);
                                                    // extractButtonInfo is already on the UI thread
                                                    // here, so runOnUiThread runs it at once and shows
                                                    // the generate icon; this line then hides it again.
                                                    imageviewGenerateFromRead.setVisibility(View.GONE);
                                                }
                                            })
                                            .show();
                                }
                            });
                        } else {
                            // Every other record is parsed straight away and the user is offered
                            // the save dialog.
                            extractButtonInfo(hexString, true);
                        }
                    }
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);

                Log.d("JMA", "Lectura - onDescriptorWrite");

                if (active) {
                    // Activation is sent only after notifications are enabled, so the remote's
                    // reply can reach onCharacteristicChanged.
                    BTUtils.activarMando(gatt);
                }
            }
        });
    }

    @OnClick({R.id.read_button1, R.id.read_button2, R.id.read_button3, R.id.read_button4})
    public void onReadButtonClicked(View view) {
        // All four buttons are enabled again before the tapped one is disabled, so only the button
        // last asked for stays greyed out; with no connection, nothing is sent and all four stay
        // enabled.
        button1.setEnabled(true);
        button2.setEnabled(true);
        button3.setEnabled(true);
        button4.setEnabled(true);

        if (btGatt != null) {
            switch (view.getId()) {
                case R.id.read_button1:
                    BTUtils.leerButton(btGatt, 1);
                    button1.setEnabled(false);
                    break;
                case R.id.read_button2:
                    BTUtils.leerButton(btGatt, 2);
                    button2.setEnabled(false);
                    break;
                case R.id.read_button3:
                    BTUtils.leerButton(btGatt, 3);
                    button3.setEnabled(false);
                    break;
                case R.id.read_button4:
                    BTUtils.leerButton(btGatt, 4);
                    button4.setEnabled(false);
                    break;
            }
        }
    }

    @OnClick(R.id.toolbar_readpdf_imageview)
    public void onViewPDFClicked() {
        // Opens the PDF screen for the last read and then runs the exit sequence, which sends the
        // exit command while the link is still open.
        ActivityLauncher.launchInfoMandoPdfActivity(this, lastInfoMandoReaded);
        onBackPressed();
    }

    @OnClick(R.id.toolbar_generatefromread_imageview)
    public void onGenerateFromReadClicked() {
        // The flag is set before the exit command is written, so the disconnect that follows
        // returns the read instead of an error.
        redirectToGenerateLastRead = true;
        BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{(byte) 0x50}));
    }

    private void extractButtonInfo(final String hexString, final boolean showDialogSaveDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs on the UI thread, and its result replaces lastInfoMandoReaded,
                // which the PDF, generate and result actions use.
                final InfoMando mandoLeido = BTReadDeviceUtils.parseInfoMando(LeerActivity.this, hexString);
                lastInfoMandoReaded = mandoLeido;

                editTextTipoMando.setText(mandoLeido.getTipoMando());
                editTextFabricante.setText(mandoLeido.getFabricante());
                // Shows the fix serial number and the serial number side by side, separated by two
                // spaces.
                editTextNumSerie.setText(mandoLeido.getNumeroDeSerieFix() + "  " + mandoLeido.getNumeroDeSerie());
                editTextContador.setText(mandoLeido.getContador());
                editTextSemilla.setText(mandoLeido.getSemilla());
                editTextPersonalizacion.setText(mandoLeido.getPersonalizacion());
                editTextCanal.setText(mandoLeido.getCanal());
                editTextFrecuencia.setText(mandoLeido.getFrecuencia());

                imageviewGenerateFromRead.setVisibility(View.VISIBLE);
                activarBotonPDF(mandoLeido);

                // When the user confirms, DialogSaveReadedButton opens with onSaveListener, which
                // uploads the read.
                if (showDialogSaveDevice) {
                    Utils.showTwoOptionDialog(LeerActivity.this,
                            getString(R.string.dialogsavereadedbutton_title),
                            getString(R.string.dialogsavereadedbutton_question),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        DialogSaveReadedButton saveDialog = new DialogSaveReadedButton(LeerActivity.this, mandoLeido, onSaveListener);
                                        saveDialog.show();
                                    }
                                }
                            });
                }
            }
        });
    }

    private void activarBotonPDF(InfoMando mando) {
        Locale defaultLocale = Locale.getDefault();
        // The PDF icon shows only when Utils finds an instructions URL for the device's language
        // and this remote.
        String url = Utils.getDeviceInstructionsURL(this, defaultLocale.getLanguage(), mando);
        if (url != null) {
            imageviewReadPdf.setVisibility(View.VISIBLE);
        } else {
            imageviewReadPdf.setVisibility(View.GONE);
        }
    }

    DialogSaveReadedButton.OnClickListener onSaveListener = new DialogSaveReadedButton.OnClickListener() {
        @Override
        public void onClick(View view) {
            JmaApiService apiService = APIUtils.getRetrofitClient(LeerActivity.this).create(JmaApiService.class);
            final User currentUser = JMAPreferences.getUser(LeerActivity.this);

            // The frequency is cut at its first space, so "433.92 MHz" becomes "433.92"; the
            // creation time goes from milliseconds to seconds, so 5500 becomes 5; a fix-code byte
            // string is split at 52 into the button part and the fix-code part.
            AddCopyRequest addCopyRequest = new AddCopyRequest(getName(),
                    getUsuario(),
                    getInstalacion(),
                    getInfoMando().getFrecuencia().substring(0, getInfoMando().getFrecuencia().indexOf(" ")),
                    getCreatedAtAsCalendar().getTimeInMillis() / 1000,
                    getInfoMando().getRemoteId(),
                    getInfoMando().isFixCodeDevice() ? getInfoMando().getByteStr().substring(0, 52) : getInfoMando().getByteStr(),
                    getInfoMando().isFixCodeDevice() ? getInfoMando().getByteStr().substring(52) : null);
            apiService.addCopy(Locale.getDefault().getLanguage(),
                    "users",
                    currentUser.getEmail(),
                    currentUser.getToken(),
                    JMAPreferences.getIdApp(LeerActivity.this),
                    addCopyRequest).enqueue(new JMACallback<APIAddCopyResponse>(LeerActivity.this) {
                @Override
                public void onSuccessResponse(Response<APIAddCopyResponse> response) {
                    // After a successful upload, the stored remote list is refreshed for the
                    // current user.
                    updateListaDeMandos(JMAPreferences.getUser(LeerActivity.this), null);
                }
            });
        }
    };

    /**
     * Cancelling any progress dialog shown here closes the screen, and onStop then ends the
     * connection.
     */
    DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            finish();
        }
    };

    @OnClick(R.id.toolbar_left_imageview)
    public void onMenuPressed() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The first back press on an open connection only writes 0x50 and marks exitPressed; the
        // real back navigation happens in the disconnect callback, or right away on a second
        // press, with no connection, or if the write throws.
        try {
            if (btGatt != null && !exitPressed) {
                exitPressed = true;
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{0x50}));
            } else {
                super.onBackPressed();
            }
        } catch(Exception e) {
            super.onBackPressed();
        }
    }

}
