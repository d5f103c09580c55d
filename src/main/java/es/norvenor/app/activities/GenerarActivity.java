package es.norvenor.app.activities;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTGenerateDeviceUtils;
import es.norvenor.app.utils.BTReadDeviceUtils;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Generates (programs) a remote on the device chosen in BusquedaBTFragment. It may start from a
 * saved or copied remote (extras.selecteddevice, extras.comesfromcopy) or from a memory position
 * (extras.selectedmemory, extras.comesfrommemory), in which case the counter used goes back under
 * extras.countervalue.
 */
public class GenerarActivity extends JMABaseActivity {

    @BindView(R.id.generate_spinner_fabricante_spinner) Spinner fabricanteSpinner;
    @BindView(R.id.generate_edittext_codigofijo) EditText codigoFijoEdittext;
    @BindView(R.id.generate_tipo_fabricante_spinner) Spinner tipoSpinner;
    @BindView(R.id.generate_num_serie_fix_edittext) EditText numSerieFixEdittext;
    @BindView(R.id.generate_num_serie_edittext) EditText numSerieEdittext;
    @BindView(R.id.generate_frecuencia_spinner) Spinner frecuenciaSpinner;
    @BindView(R.id.generate_frecuencia_edittext) EditText frecuenciaEdittext;
    @BindView(R.id.generate_contador_edittext) EditText contadorEdittext;
    @BindView(R.id.generate_personalizacion_edittext) EditText personalizacionEdittext;
    @BindView(R.id.generate_semilla_edittext) EditText semillaEdittext;
    @BindView(R.id.generate_button1) Button button1;
    @BindView(R.id.generate_button2) Button button2;
    @BindView(R.id.generate_button3) Button button3;
    @BindView(R.id.generate_button4) Button button4;
    @BindView(R.id.generate_channel1) Button channel1;
    @BindView(R.id.generate_channel2) Button channel2;
    @BindView(R.id.generate_channel3) Button channel3;
    @BindView(R.id.generate_channel4) Button channel4;
    @BindView(R.id.toolbar_readpdf_imageview) ImageView toolbarReadPdfImageview;

    JMAReadedButton selectedDevice;
    boolean comesFromCopy;
    boolean comesFromMemory;
    /** The remote the form starts from, null when generating from scratch. */
    InfoMando infoMando;

    static final String[] FRECUENCIAS = {"433.92 MHz", "868.35 MHz", "868.30 MHz", "40.68 MHz", "30.87 MHz"};
    static final int REQUESTCODE_SELECT_COPY = 10004;

    BluetoothGatt btGatt;
    /** 0 waits for activation, 1 for each written button, 2 once all are written. */
    int btStatus;
    InfoMando mandoAGenerar;
    List<Integer> botonesPendientes = new ArrayList<>();
    boolean active = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_generar);
        ButterKnife.bind(this);

        selectedDevice = getIntent().getParcelableExtra("extras.selecteddevice");
        comesFromCopy = getIntent().getBooleanExtra("extras.comesfromcopy", false);
        comesFromMemory = getIntent().getBooleanExtra("extras.comesfrommemory", false);
        if (comesFromMemory) {
            infoMando = getIntent().getParcelableExtra("extras.selectedmemory");
        } else if (selectedDevice != null) {
            infoMando = BTReadDeviceUtils.parseInfoMando(this, selectedDevice.getFrame() == null ? selectedDevice.getFixcodeframe() : selectedDevice.getFrame());
        }
        fabricanteSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, BTReadDeviceUtils.FABRICANTES));
        tipoSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{getString(R.string.buscarmando_spinner_rolling), getString(R.string.buscarmando_spinner_codigofijo)}));
        frecuenciaSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, FRECUENCIAS));
        if (infoMando != null) cargarMando(infoMando);
        activarBotonPDF();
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
            btGatt.disconnect();
            btGatt.close();
            btGatt = null;
        }
    }

    /** Fills the form with the remote's values. */
    private void cargarMando(InfoMando m) {
        infoMando = m;
        fabricanteSpinner.setSelection(Math.max(0, Arrays.asList(BTReadDeviceUtils.FABRICANTES).indexOf(m.getFabricante())));
        tipoSpinner.setSelection(m.isFixCodeDevice() ? 1 : 0);
        numSerieFixEdittext.setText(m.getNumeroDeSerieFix());
        numSerieEdittext.setText(m.getNumeroDeSerie());
        contadorEdittext.setText(m.getContador());
        semillaEdittext.setText(m.getSemilla());
        personalizacionEdittext.setText(m.getPersonalizacion());
        frecuenciaEdittext.setText(m.getFrecuencia());
        codigoFijoEdittext.setText(m.isFixCodeDevice() ? m.getByteStr().substring(BTReadDeviceUtils.HEADER_LENGTH * 2) : "");
    }

    /** The remote the form describes; the typed frequency, else the one chosen in the spinner. */
    private InfoMando mandoDelFormulario() {
        boolean fijo = tipoSpinner.getSelectedItemPosition() == 1;
        String canal = "1";
        Button[] canales = {channel1, channel2, channel3, channel4};
        for (int i = canales.length - 1; i >= 0; i--) if (canales[i].isSelected()) canal = String.valueOf(i + 1);
        String frecuencia = frecuenciaEdittext.getText().toString().trim();
        InfoMando m = new InfoMando(infoMando != null ? infoMando.getTipoMando() : "1", (String) fabricanteSpinner.getSelectedItem(),
                numSerieFixEdittext.getText().toString(), numSerieEdittext.getText().toString(), contadorEdittext.getText().toString(),
                semillaEdittext.getText().toString(), personalizacionEdittext.getText().toString(), canal,
                frecuencia.isEmpty() ? (String) frecuenciaSpinner.getSelectedItem() : frecuencia,
                infoMando != null ? infoMando.getInstalador() : "0", infoMando != null ? infoMando.getInstalacion() : "0",
                fijo ? "02" : infoMando != null ? infoMando.getRemoteId() : "01",
                fijo ? new String(new char[BTReadDeviceUtils.HEADER_LENGTH * 2]).replace('\0', '0') + codigoFijoEdittext.getText() : "", fijo);
        BTGenerateDeviceUtils.generarTramaBoton(m, 1);
        return m;
    }

    /**
     * The PDF icon is shown only when an instructions URL exists for the remote and the language.
     */
    private void activarBotonPDF() {
        boolean hasPdf = infoMando != null && Utils.getDeviceInstructionsURL(this, Locale.getDefault().getLanguage(), infoMando) != null;
        toolbarReadPdfImageview.setVisibility(hasPdf ? View.VISIBLE : View.GONE);
    }

    @OnTextChanged(value = R.id.generate_num_serie_fix_edittext, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterSerialFixChanged(Editable editable) {
    }

    @OnClick({R.id.generate_button1, R.id.generate_button2, R.id.generate_button3, R.id.generate_button4,
            R.id.generate_channel1, R.id.generate_channel2, R.id.generate_channel3, R.id.generate_channel4})
    public void onButtonClicked(View v) {
        v.setSelected(!v.isSelected());
    }

    @OnClick(R.id.toolbar_readpdf_imageview)
    public void readPdfClicked() {
        ActivityLauncher.launchInfoMandoPdfActivity(this, infoMando);
    }

    /**
     * Writes the remote into each chosen button of the device picked in BusquedaBTFragment. A serial
     * number, a counter (a code for a fixed-code remote) and a button are required.
     */
    @OnClick(R.id.generate_submit_button)
    public void onGenerateClicked() {
        botonesPendientes.clear();
        Button[] botones = {button1, button2, button3, button4};
        for (int i = 0; i < botones.length; i++) if (botones[i].isSelected()) botonesPendientes.add(i + 1);
        try {
            mandoAGenerar = mandoDelFormulario();
        } catch (RuntimeException e) {
            mandoAGenerar = null;
        }
        if (mandoAGenerar == null || botonesPendientes.isEmpty() || numSerieEdittext.getText().length() == 0
                || (mandoAGenerar.isFixCodeDevice() ? codigoFijoEdittext.getText().length() == 0 : contadorEdittext.getText().length() == 0)) {
            Utils.showErrorDialog(this, getString(R.string.generar_campos_obligatorios), null);
            return;
        }
        btStatus = 0;
        Utils.showProgressDialog(this, getString(R.string.conectando), true, null);
        btGatt = JMABTDeviceInstance.getInstance().getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            boolean hasConnected = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                btGatt = gatt;
                if (!active) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    hasConnected = true;
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt.close();
                    btGatt = null;
                    if (btStatus < 2) runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(GenerarActivity.this, getString(hasConnected ? R.string.error_mando_desconectado : R.string.error_cant_connect), null);
                    });
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (active) BTUtils.enableNotifications(gatt);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                if (active) BTUtils.activarMando(gatt);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                if (active && BTUtils.areWritePendingBytes()) BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue();
                if (btStatus == 0 && BTUtils.bytesToHex(value).endsWith("77")) {
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(GenerarActivity.this, getString(R.string.device_multiuser_mode), null);
                    });
                } else if ((btStatus == 0 || value[0] == BTGenerateDeviceUtils.RESPUESTA_OK) && !botonesPendientes.isEmpty()) {
                    btStatus = 1;
                    BTUtils.writeCharacteristic(gatt, BTUtils.toJMAAscii(BTGenerateDeviceUtils.generarTramaBoton(mandoAGenerar, botonesPendientes.remove(0))));
                } else if (btStatus == 1 && value[0] == BTGenerateDeviceUtils.RESPUESTA_OK) {
                    btStatus = 2;
                    BTUtils.enviarComando(gatt, new byte[]{0x50});
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        if (comesFromMemory) setResult(RESULT_OK, new Intent().putExtra("extras.countervalue", Integer.parseInt(mandoAGenerar.getContador())));
                        Utils.showDialog(GenerarActivity.this, null, getString(R.string.generar_mando_generado), true, null);
                    });
                }
            }
        });
    }

    /** Fills the form from a saved copy, or for remotes whose frames are decrypted, from a decrypted frame. */
    @OnClick(R.id.toolbar_search_icon)
    public void onSearchMenuIconClicked() {
        String fabricante = (String) fabricanteSpinner.getSelectedItem();
        if (fabricante.equals("SMINN") || fabricante.equals("FAAC")) {
            ActivityLauncher.launchSelectDecryptedFrameActivity(this, fabricante.toLowerCase(Locale.US));
        } else {
            ActivityLauncher.launchSeleccionarCopiaGuardadaActivity(this, REQUESTCODE_SELECT_COPY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUESTCODE_SELECT_COPY) {
            JMAReadedButton copia = data.getParcelableExtra(SeleccionarCopiaGuardadaActivity.SELECTED_DEVICE);
            cargarMando(BTReadDeviceUtils.parseInfoMando(this, copia.getFrame() == null ? copia.getFixcodeframe() : copia.getFrame()));
            activarBotonPDF();
        } else if (requestCode == ActivityLauncher.REQUESTCODE_SELECT_DECRYPTED_FRAME) {
            APIGetAllDecryptedFramesResponse.DecryptedFrame frame = data.getParcelableExtra(SeleccionarDecryptedFrameActivity.EXTRA_SELECTED_FRAME);
            numSerieFixEdittext.setText(frame.getSerialFix());
            numSerieEdittext.setText(frame.getSerial());
            contadorEdittext.setText(frame.getCounter());
            semillaEdittext.setText(frame.getSeed());
            personalizacionEdittext.setText(frame.getPersonalization());
        }
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
