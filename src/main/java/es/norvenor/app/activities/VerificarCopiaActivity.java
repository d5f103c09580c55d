/*
 * Reads one button of a copied remote over Bluetooth LE and checks it against an original remote
 * passed in through the intent. onCreate prepares the original record and, once the Wi-Fi dialog
 * is acknowledged, iniciarLectura connects to the shared device. The GATT callback then walks a
 * fixed chain: discover services, enable notifications, activate, request the button, with
 * btStatus telling whether the activation reply (0) or button data (1) is expected.
 * extractButtonInfo parses what was read, sends the 0x50 byte and calls compararMandos, which
 * shows both records and an OK or error verdict, plotting both frames for long captures.
 * onBackPressed, onStop and the disconnect callback share exitPressed, keepOnActivity and active
 * to decide when the screen closes.
 */
package es.norvenor.app.activities;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidplot.xy.PanZoom;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.StepFormatter;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.utils.BTGenerateDeviceUtils;
import es.norvenor.app.utils.BTReadDeviceUtils;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.util.Arrays;

/**
 * Clase para comparar 2 infomandos, por semejanza de infomando y por semejanza de la
 * trama de bytes emitida por cada mando
 */
public class VerificarCopiaActivity extends JMABaseActivity {

    @BindView(R.id.verificarmando_log_textview_original)
    TextView logTextviewOriginal;
    @BindView(R.id.verificarmando_log_textview_copia)
    TextView logTextviewCopia;
    @BindView(R.id.verificarmando_plot_original)
    XYPlot plotOriginal;
    @BindView(R.id.verificarmando_plot_copy)
    XYPlot plotCopy;
    @BindView(R.id.verificarmando_textview_resultado)
    TextView textViewResultado;
    @BindView(R.id.verificarmando_imageview_resultado)
    ImageView imageViewResultado;

    /**
     * Intent extra keys: the first holds the original InfoMando as a Parcelable, the second the
     * button number to read, which defaults to 1 when absent.
     */
    public static final String EXTRA_NAME_MANDO_ORIGINAL = "INFOMANDO_ORIGINAL";
    public static final String EXTRA_NAME_NUMBUTTON = "INFOMANDO_NUMBUTTON";
    /**
     * Reference record, cleaned in onCreate; compararMandos only reads it.
     */
    private InfoMando infoMandoOriginal;
    /**
     * Record parsed from the button that was read; it stays null until extractButtonInfo runs, so
     * compararMandos must not be called before that.
     */
    private InfoMando infoMandoCopiado;
    JMABTDevice device;

    /**
     * Replaced on every connection state change and each retry; onStop and onBackPressed use it to
     * send the 0x50 byte, and onStop also disconnects and closes it.
     */
    BluetoothGatt btGatt;
    /**
     * Read step of the GATT callback: 0 while waiting for the activation reply, 1 once the button
     * has been requested; iniciarLectura resets it to 0.
     */
    int btStatus;
    private int buttonToRead;
    /**
     * First 26 bytes of the button reply: bytes 0 to 19 from the 20-byte packet and 20 to 25 from
     * the next one. extractButtonInfo drops the first 52 characters of their hex form from the
     * stored byte string.
     */
    byte[] bytesLeidos = new byte[26];

    /**
     * Set once the 0x50 byte has been sent from onBackPressed or extractButtonInfo; a later back
     * press then closes at once, and a disconnect while active and not kept closes the screen
     * through the default back behaviour.
     */
    boolean exitPressed = false;
    /**
     * Set by extractButtonInfo so that the disconnect following the comparison leaves the result
     * on screen instead of closing it or showing an error.
     */
    boolean keepOnActivity = false;
    /**
     * True between onStart and onStop; four of the five GATT callbacks skip their work while it is
     * false, so the sequence stops once the screen is hidden.
     */
    boolean active = false;
    /**
     * Failed connection attempts so far; it is never reset, so with MAX_REINTENTOS at 4 the
     * activity tries to connect at most five times in all.
     */
    int numReintentos = 0;
    final int MAX_REINTENTOS = 4;
    /**
     * Created lazily on the first extra packet of a long read and seeded with the hex of
     * bytesLeidos, so the whole frame ends up in one string.
     */
    StringBuilder fixCodeStringBuilder;

    /**
     * Given to every progress dialog so that cancelling one finishes the activity; onStop then
     * handles the Bluetooth teardown.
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
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_verify_copy);
        ButterKnife.bind(this);

        infoMandoOriginal = getIntent().getParcelableExtra(EXTRA_NAME_MANDO_ORIGINAL);
        // The cleaned record replaces the parcel value before any field is read.
        infoMandoOriginal = BTGenerateDeviceUtils.cleanInfoCopiedMando(infoMandoOriginal);
        // For GO the manufacturer text becomes, for example, "GO: 5" and personalization "0", so
        // compararMandos matches on that combined text; the copy's parsed record must use the same
        // form to match.
        if (infoMandoOriginal.getFabricante().equals("GO")) {
            infoMandoOriginal.setFabricante(infoMandoOriginal.getFabricante() + ": " + infoMandoOriginal.getPersonalizacion());
            infoMandoOriginal.setPersonalizacion("0");
        }

        buttonToRead = getIntent().getIntExtra(EXTRA_NAME_NUMBUTTON, 1);

        // Shown before the Wi-Fi dialog; iniciarLectura shows it again on the UI thread on each
        // call, including retries.
        Utils.showProgressDialog(this, getString(R.string.conectando), true, onCancelListener);

        // Reading starts only from this dialog's callback, so no connection is made until the user
        // acknowledges it.
        Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
            @Override
            public void onClick() {
                iniciarLectura();
            }
        });
    }

    /**
     * An original byte string over 200 characters is judged by bit similarity and plotted; shorter
     * ones are judged on decoded fields.
     */
    public void compararMandos() {
        if (infoMandoOriginal.getByteStr().length() > 200) {
            // Only the title and frequency are shown; the four serial, counter, personalization
            // and seed slots are left empty.
            final String logOriginal = getString(R.string.copiar_mando_infomando,
                    getString(R.string.read_codigofijo_title),
                    "",
                    "",
                    "",
                    "",
                    infoMandoOriginal.getFrecuencia()
            );
            final String logCopia= getString(R.string.copiar_mando_infomando,
                    getString(R.string.read_codigofijo_title),
                    "",
                    "",
                    "",
                    "",
                    infoMandoCopiado.getFrecuencia());
            logTextviewOriginal.setText(Html.fromHtml(logOriginal));
            logTextviewCopia.setText(Html.fromHtml(logCopia));

            // 80% or fewer matching bits shows the error text and image.
            if (validateByteStrings(infoMandoOriginal.getByteStr(), infoMandoCopiado.getByteStr())) {
                textViewResultado.setText(getString(R.string.verificar_copiacorrecta));
                imageViewResultado.setImageResource(R.drawable.copy_ok);
            } else {
                textViewResultado.setText(getString(R.string.verificar_copiaincorrecta));
                imageViewResultado.setImageResource(R.drawable.copy_error);
            }
            // The plots are made visible only on this branch; in the field branch they keep their
            // layout visibility.
            plotOriginal.setVisibility(View.VISIBLE);
            plotCopy.setVisibility(View.VISIBLE);
            pintarTramas();

        } else {

            final String logOriginal;
            final String logCopia;
            // ERREKA uses its own format string, which adds installer and installation to the six
            // shared fields.
            if (infoMandoOriginal.getFabricante().equals("ERREKA")) {
                logOriginal = getString(R.string.copiar_mando_infomando_erreka,
                        infoMandoOriginal.getFabricante(),
                        infoMandoOriginal.getNumeroDeSerieFix() + "  " + infoMandoOriginal.getNumeroDeSerie(),
                        infoMandoOriginal.getContador(),
                        infoMandoOriginal.getPersonalizacion(),
                        infoMandoOriginal.getSemilla(),
                        infoMandoOriginal.getFrecuencia(),
                        infoMandoOriginal.getInstalador(),
                        infoMandoOriginal.getInstalacion()
                );
                logCopia = getString(R.string.copiar_mando_infomando_erreka,
                        infoMandoCopiado.getFabricante(),
                        infoMandoCopiado.getNumeroDeSerieFix() + "  " + infoMandoCopiado.getNumeroDeSerie(),
                        infoMandoCopiado.getContador(),
                        infoMandoCopiado.getPersonalizacion(),
                        infoMandoCopiado.getSemilla(),
                        infoMandoCopiado.getFrecuencia(),
                        infoMandoCopiado.getInstalador(),
                        infoMandoCopiado.getInstalacion());
            } else {
                logOriginal = getString(R.string.copiar_mando_infomando,
                        infoMandoOriginal.getFabricante(),
                        infoMandoOriginal.getNumeroDeSerieFix() + "  " + infoMandoOriginal.getNumeroDeSerie(),
                        infoMandoOriginal.getContador(),
                        infoMandoOriginal.getPersonalizacion(),
                        infoMandoOriginal.getSemilla(),
                        infoMandoOriginal.getFrecuencia()
                );
                logCopia = getString(R.string.copiar_mando_infomando,
                        infoMandoCopiado.getFabricante(),
                        infoMandoCopiado.getNumeroDeSerieFix() + "  " + infoMandoCopiado.getNumeroDeSerie(),
                        infoMandoCopiado.getContador(),
                        infoMandoCopiado.getPersonalizacion(),
                        infoMandoCopiado.getSemilla(),
                        infoMandoCopiado.getFrecuencia());
            }
            logTextviewOriginal.setText(Html.fromHtml(logOriginal));
            logTextviewCopia.setText(Html.fromHtml(logCopia));
            // Manufacturer and personalization must both match ignoring case, and for ERREKA, BFT
            // and FAAC the seed must match as well. Example: two FAAC records with equal
            // personalization but seeds differing only in letter case still pass.
            if (infoMandoOriginal.getFabricante().equalsIgnoreCase(infoMandoCopiado.getFabricante()) &&
                    infoMandoOriginal.getPersonalizacion().equalsIgnoreCase(infoMandoCopiado.getPersonalizacion())) {

                if ((infoMandoOriginal.getFabricante().equalsIgnoreCase("ERREKA") ||
                        infoMandoOriginal.getFabricante().equalsIgnoreCase("BFT") ||
                        infoMandoOriginal.getFabricante().equalsIgnoreCase("FAAC")) &&
                        !infoMandoOriginal.getSemilla().equalsIgnoreCase(infoMandoCopiado.getSemilla())) {
                    textViewResultado.setText(getString(R.string.verificar_copiaincorrecta));
                    imageViewResultado.setImageResource(R.drawable.copy_error);
                } else {
                    textViewResultado.setText(getString(R.string.verificar_copiacorrecta));
                    imageViewResultado.setImageResource(R.drawable.copy_ok);
                }
            } else {
                textViewResultado.setText(getString(R.string.verificar_copiaincorrecta));
                imageViewResultado.setImageResource(R.drawable.copy_error);
            }
        }

    }

    /**
     * Cuts both frames to the same sample count before drawing, so the two plots cover the same
     * span.
     */
    private void pintarTramas() {
        //Debo leer el número de muestras e incluir hasta un máximo de 1500 muestras
        //Si el número de muestras es mayor que lo que he leído, me quedo con lo que he leído

        int numMuestras = 1500;
        // The count is the 4 hex digits found 12 to 8 characters before the end of the original
        // string, capped at 1500. Example: a string ending in "0200" followed by eight more
        // characters gives 0x0200 = 512.
        numMuestras = Math.min(numMuestras,
                Integer.valueOf(infoMandoOriginal.getByteStr().substring(
                        infoMandoOriginal.getByteStr().length() - 12, infoMandoOriginal.getByteStr().length() - 8), 16));
        // Also capped by the copy's length in pairs of hex characters: a 900-character copy limits
        // it to 450, so each string is cut to its first 900 characters.
        numMuestras = Math.min(numMuestras, infoMandoCopiado.getByteStr().length() / 2);

        String byteStrOriginal = infoMandoOriginal.getByteStr().substring(0, numMuestras * 2);
        String byteStrCopia = infoMandoCopiado.getByteStr().substring(0, numMuestras * 2);

        dibujarTrama(byteStrOriginal, plotOriginal);
        dibujarTrama(byteStrCopia, plotCopy);

    }

    /**
     * Expands each hex digit into four 0/1 values, most significant bit first, and plots them as a
     * step line. Example: "A3" gives 1,0,1,0,0,0,1,1.
     */
    private void dibujarTrama(String byteStr, XYPlot plotMandoEncontrado) {
        // One extra group of four is allocated and stays at 0, so every trace ends with four low
        // steps.
        int[] values = new int[(byteStr.length() + 1) * 4];

        for (int i = 0; i < byteStr.length(); i++) {
            // Prefixing four zeros guarantees at least four characters, so the last four always
            // hold the digit's bits: 3 gives "000011", of which "0011" is used.
            String b = "0000" + Integer.toBinaryString(Integer.valueOf(byteStr.substring(i, i + 1), 16));
            values[4 * i] = Integer.valueOf("" + b.charAt(b.length() - 4));
            values[4 * i + 1] = Integer.valueOf("" + b.charAt(b.length() - 3));
            values[4 * i + 2] = Integer.valueOf("" + b.charAt(b.length() - 2));
            values[4 * i + 3] = Integer.valueOf("" + b.charAt(b.length() - 1));
        }

        // SimpleXYSeries takes a list of Number, so the ints are boxed one by one; with
        // Y_VALS_ONLY the index becomes the x value.
        Number[] series1 = new Number[values.length];
        for (int n = 0; n < values.length; n++) {
            series1[n] = values[n];
        }

        SimpleXYSeries series1curve = new SimpleXYSeries(
                Arrays.asList(series1), SimpleXYSeries.ArrayFormat.Y_VALS_ONLY,
                getString(R.string.buscarmando_spinner_codigofijo));

        // Line in the primary color with a fully transparent fill below the steps.
        StepFormatter series1Format = new StepFormatter(ContextCompat.getColor(this, R.color.colorPrimary),
                Color.argb(0, 0, 0, 0));
        series1Format.getLinePaint().setStrokeWidth(5);
        series1Format.getLinePaint().setStrokeJoin(Paint.Join.BEVEL);
        series1Format.setVertexPaint(new Paint(ContextCompat.getColor(this, R.color.colorPrimary)));
        series1Format.setLegendIconEnabled(false);

        plotMandoEncontrado.addSeries(series1curve, series1Format);

        // Only horizontal pan and stretch zoom are attached, so the 0/1 range is not scaled;
        // labels and grid lines are then made transparent to leave only the trace.
        PanZoom.attach(plotMandoEncontrado, PanZoom.Pan.HORIZONTAL, PanZoom.Zoom.STRETCH_HORIZONTAL);
        plotMandoEncontrado.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).getPaint().setColor(Color.TRANSPARENT);
        plotMandoEncontrado.getGraph().getLineLabelStyle(XYGraphWidget.Edge.LEFT).getPaint().setColor(Color.TRANSPARENT);
        plotMandoEncontrado.getGraph().setMarginLeft(0f);
        plotMandoEncontrado.getGraph().getDomainGridLinePaint().setColor(Color.TRANSPARENT);
        plotMandoEncontrado.getGraph().getRangeSubGridLinePaint().setColor(Color.TRANSPARENT);
        plotMandoEncontrado.getGraph().getRangeGridLinePaint().setColor(Color.TRANSPARENT);
    }

    /**
     * Compares two hex strings bit by bit over the shorter length but divides by the bit count of
     * the longer one, so extra characters count as mismatches. Returns true only above 80%.
     * Example: 100 and 90 characters with all 90 shared digits equal give 360/400 = 0.9, true; two
     * empty strings give 0/0, which is NaN and so false.
     */
    private boolean validateByteStrings(String byteStrOriginal, String byteStrCopia) {
        boolean correcto = true;

        int numShort = Math.min(byteStrOriginal.length(), byteStrCopia.length());
        int numExact = 0;
        int numBits = Math.max(byteStrOriginal.length(), byteStrCopia.length()) * 4;

        for (int i = 0; i < numShort; i++) {
            String binOriginal = Integer.toBinaryString(Integer.valueOf(byteStrOriginal.substring(i, i + 1), 16));
            // Pads the binary text to exactly four characters: "101" becomes
            // "0000101".substring(3) = "0101".
            binOriginal = ("0000" + binOriginal).substring(binOriginal.length());
            String binCopy = Integer.toBinaryString(Integer.valueOf(byteStrCopia.substring(i, i + 1), 16));
            binCopy = ("0000" + binCopy).substring(binCopy.length());

            // Each of the four bit positions adds one to numExact when equal.
            if (binOriginal.substring(0, 1).equalsIgnoreCase(binCopy.substring(0, 1))) {
                numExact++;
            }
            if (binOriginal.substring(1, 2).equalsIgnoreCase(binCopy.substring(1, 2))) {
                numExact++;
            }
            if (binOriginal.substring(2, 3).equalsIgnoreCase(binCopy.substring(2, 3))) {
                numExact++;
            }
            if (binOriginal.substring(3).equalsIgnoreCase(binCopy.substring(3))) {
                numExact++;
            }
        }

        double percent = numExact * 1.0 / numBits;

        //Si el precent es mayor que 0.8, correcto
        if (percent > 0.8) {
            correcto = true;
        } else {
            correcto = false;
        }

        return correcto;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the GATT callbacks carry on with the read sequence.
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sends the 0x50 byte before disconnecting; a write failure is only logged, so disconnect
        // and close still run.
        if (btGatt != null) {
            try {
                byte[] txByte = {(byte) 0x50};
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(txByte));
            } catch (Exception e) {
                Log.d("JMA", "Leer , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
        }
        // Cleared last, so callbacks arriving after this, including the disconnect just requested,
        // skip their active-only branches.
        active = false;
    }

    /**
     * Opens one GATT connection and defines the callback that drives the read;
     * onConnectionStateChange calls it again to retry, each time with a fresh callback whose flags
     * start false.
     */
    private void iniciarLectura() {
        btStatus = 0;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.showProgressDialog(VerificarCopiaActivity.this, getString(R.string.conectando), true, onCancelListener);
            }
        });

        // The target comes from the shared JMABTDeviceInstance singleton, which must already hold
        // a device when this screen opens.
        this.device = JMABTDeviceInstance.getInstance();
        btGatt = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            // Per-connection flags: readingFixCode is set while extra packets after a reply
            // starting with 02 are collected; hasConnected tells a drop after connecting apart
            // from a failed attempt.
            boolean readingFixCode = false;
            boolean hasConnected = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                //Si cerramos la actividad, salimos inmediatamente
                super.onConnectionStateChange(gatt, status, newState);
                //Guarda el puntero a BtGATT para poder desconectar al cerrar actividad
                btGatt = gatt;

                if (active) {
                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Verify - onConnectionStateChange conectado");
                        gatt.discoverServices();
                        hasConnected = true;
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED && !keepOnActivity) {
                        // In this branch exitPressed can only come from onBackPressed, since
                        // extractButtonInfo also sets keepOnActivity; the disconnect then
                        // completes the default back navigation without sending 0x50 again.
                        if (exitPressed) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    VerificarCopiaActivity.super.onBackPressed();
                                }
                            });
                        } else if (hasConnected) {
                            //Si ya he conectado, mensaje de finalización
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A drop after a successful connection is not retried; the
                                    // dialog only lets the user close the screen.
                                    Utils.hideProgressDialog();
                                    Utils.showErrorDialog(VerificarCopiaActivity.this, getString(R.string.error_mando_desconectado), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    });
                                }
                            });
                        } else {
                            //Si no ha conectado, intento reconectar
                            gatt.disconnect();
                            // The failed client is released before iniciarLectura opens a new one.
                            gatt.close();
                            if (numReintentos < MAX_REINTENTOS) {
                                numReintentos++;
                                Log.d("JMA", "REINTENTANDO CONECTAR...");
                                // Retries straight from the Bluetooth callback thread;
                                // iniciarLectura posts its own UI work.
                                iniciarLectura();
                            } else {
                                //Mensaje de finalización
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.hideProgressDialog();
                                        Utils.showErrorDialog(VerificarCopiaActivity.this, getString(R.string.error_cant_connect), new DialogInterface.OnClickListener() {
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
                Log.d("JMA", "Verify - onServicesDiscovered");
                if (active) {
                    // Activation is sent from onDescriptorWrite, so the chain goes on only when a
                    // descriptor write completes after this call.
                    BTUtils.enableNotifications(gatt);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA", "Verify - onDescriptorWrite");
                if (active) {
                    BTUtils.activarMando(gatt);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d("JMA", "Verify - " +
                        "onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));
                // During activation each completed write sends the next part held by BTUtils until
                // none remain.
                if (active && btStatus == 0) {
                    //Si queda algún byte por escribir, lo escribo
                    if (BTUtils.areWritePendingBytes()) {
                        BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                    }
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d("JMA", "Verify - onCharacteristicChanged; " +
                        "value=" + BTUtils.bytesToHex(characteristic.getValue()));
                // With btStatus 0 the first notification is the activation reply: one whose hex
                // ends in 77 stops with the multi-user message, any other moves on to reading the
                // button.
                if (btStatus == 0 && BTUtils.bytesToHex(characteristic.getValue()).endsWith("77")) {
                    //Esto será si la antena se queda en modo multiusuario
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utils.hideProgressDialog();
                            new AlertDialog.Builder(VerificarCopiaActivity.this)
                                    .setMessage(R.string.device_multiuser_mode)
                                    .setTitle(R.string.error)
                                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            onBackPressed();
                                        }
                                    }).show();
                        }
                    });
                } else if (btStatus == 0) {
                    //Mando activado, leo el botón
                    Log.d("JMA", "Verify - mando activado");
                    // btStatus changes before leerButton so its reply notifications reach the
                    // button branch.
                    btStatus = 1;
                    BTUtils.leerButton(btGatt, buttonToRead);
                } else if (btStatus == 1) {
                    // A single-byte notification ends the long read, and everything gathered so
                    // far is parsed.
                    if (readingFixCode && characteristic.getValue().length == 1) {
                        extractButtonInfo(fixCodeStringBuilder.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.hideProgressDialog();
                            }
                        });
                        readingFixCode = false;
                    } else if (readingFixCode) {
                        // Seeded on the first extra packet so the collected string starts with the
                        // 26 bytes already read, which extractButtonInfo later skips.
                        if (fixCodeStringBuilder == null) {
                            fixCodeStringBuilder = new StringBuilder(100);
                            fixCodeStringBuilder.append(BTUtils.bytesToHex(bytesLeidos));
                        }
                        fixCodeStringBuilder.append(BTUtils.bytesToHex(characteristic.getValue()));
                    } else if (characteristic.getValue().length == 20) {
                        // The first button packet is 20 bytes and fills bytesLeidos from the
                        // start.
                        System.arraycopy(characteristic.getValue(), 0, bytesLeidos, 0,
                                characteristic.getValue().length);
                    } else {
                        // Any other length is taken as the second packet; its first 6 bytes
                        // complete bytesLeidos, so it must carry at least 6 bytes or arraycopy
                        // throws.
                        System.arraycopy(characteristic.getValue(), 0, bytesLeidos, 20, 6);
                        Log.d("JMA", "Botón leído");
                        final String codigoFijo = BTUtils.bytesToHex(bytesLeidos);
                        // A reply starting with 02 has more data: the progress text changes,
                        // readingFixCode routes the following packets to fixCodeStringBuilder and
                        // the 0x88 byte is sent with enviarComando.
                        if (codigoFijo.startsWith("02")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.showProgressDialog(VerificarCopiaActivity.this, getString(R.string.read_codigofijo_reading), true, onCancelListener);
                                }
                            });
                            readingFixCode = true;
                            BTUtils.enviarComando(btGatt, new byte[]{(byte) 0x88});
                        } else {
                            // Otherwise the 26 bytes are parsed on their own.
                            extractButtonInfo(codigoFijo);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Utils.hideProgressDialog();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on the UI thread because it updates views; the full hex string is parsed into the
     * copied record, whose byte string keeps only what follows the first 52 characters.
     */
    private void extractButtonInfo(final String codigoFijo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final InfoMando infoMando = BTReadDeviceUtils.parseInfoMando(VerificarCopiaActivity.this, codigoFijo);
                infoMandoCopiado = infoMando;
                infoMandoCopiado.setByteStr(codigoFijo.substring(52));
                // Both flags are set before 0x50 is sent: keepOnActivity stops the following
                // disconnect from closing the screen, exitPressed makes the next back press close
                // it at once.
                keepOnActivity = true;
                exitPressed = true;
                byte[] txByte = {(byte) 0x50};
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(txByte));
                compararMandos();
            }
        });
    }

    /**
     * The layout's return button behaves like the system back key.
     */
    @OnClick(R.id.verificarmando_menu_button_return)
    public void onMenuPressed() {
        onBackPressed();
    }

    /**
     * The first press with a connection sends 0x50 and leaves closing to the disconnect callback;
     * a second press, no connection or a write error closes the screen directly.
     */
    @Override
    public void onBackPressed() {
        try {
            //Si hay conexión, envío la orden de salida al mando antes de cerrar
            if (btGatt != null && !exitPressed) {
                byte[] txByte = {(byte) 0x50};
                exitPressed = true;
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(txByte));
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }
}
