package es.norvenor.app.activities;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.ui.DialogCopiaManualContador;
import es.norvenor.app.ui.DialogCopiaManualNumeroDeSerie;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTGenerateDeviceUtils;
import es.norvenor.app.utils.BTReadDeviceUtils;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

/**
 * Copies a remote onto the one chosen in BusquedaBTFragment (JMABTDeviceInstance). The copy type
 * and the button to copy are picked first; after a correct copy the result can be verified, its
 * instructions opened, or returned under READED_DEVICE to generate from it.
 */
public class CopyActivity extends JMABaseActivity {

    private static final int[] COPY_BUTTONS = {R.id.copy_button1, R.id.copy_button2, R.id.copy_button3, R.id.copy_button4};

    @BindView(R.id.copiarmando_log_textview) TextView logTextview;
    @BindView(R.id.copiar_mando_iniciarcopia_button) Button iniciarcopia_button;
    @BindView(R.id.copy_selectbutton_layout) RelativeLayout selectButtonLayout;
    @BindView(R.id.copiar_mando_tipocopia_layout) LinearLayout tipoCopiaLayout;
    @BindView(R.id.copiar_mando_imageview_tipomando) ImageView copiarMandoImageView;
    @BindView(R.id.copiar_mando_copiaauto_button) Button copiaAutoButton;
    @BindView(R.id.copiar_mando_copiamanual_button) Button copiaManualButton;
    @BindView(R.id.copiar_mando_copiaclon_button) Button copiaClonButton;
    @BindView(R.id.copiar_mando_copiascanner_button) Button copiaScannerButton;
    @BindView(R.id.copiarmando_howtocopy_imageview) ImageView howToCopyImageView;
    @BindView(R.id.copiar_mando_copiacorrecta_container) LinearLayout copiaCorrectaContainerLinearLayout;
    @BindView(R.id.copiar_mando_verinstrucciones_button) Button verInstruccionesPdfbutton;
    @BindView(R.id.copiar_mando_verificarcopia_button) Button verificarCopiabutton;
    @BindView(R.id.toolbar_generatefromcopy_imageview) ImageView imageViewGenerateCopy;

    /** Id of the copy type button pressed, 0 while none. */
    int tipoCopia = 0;
    /** Button of the remote to copy, 1 to 4, 0 while none. */
    int selectedButton = 0;
    /** The copied remote, set once a copy ends correctly. */
    InfoMando infoMandoCopiado;

    BluetoothGatt btGatt;
    /** 0 waits for activation, 1 for the remote heard in copy mode (26-byte header), 2 for the written button, 3 once it is answered. */
    int btStatus;
    byte[] bytesLeidos = new byte[BTReadDeviceUtils.HEADER_LENGTH];
    InfoMando infoMandoAGrabar;
    boolean active = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_copy);
        ButterKnife.bind(this);

        copiaCorrectaContainerLinearLayout.setVisibility(View.GONE);
        imageViewGenerateCopy.setVisibility(View.GONE);
    }

    @OnClick({R.id.copiar_mando_copiaauto_button, R.id.copiar_mando_copiamanual_button, R.id.copiar_mando_copiaclon_button, R.id.copiar_mando_copiascanner_button})
    public void tipoCopiaClicked(View v) {
        tipoCopia = v.getId();
        for (Button button : new Button[]{copiaAutoButton, copiaManualButton, copiaClonButton, copiaScannerButton}) {
            button.setSelected(button == v);
        }
    }

    @OnClick({R.id.copy_button1, R.id.copy_button2, R.id.copy_button3, R.id.copy_button4})
    public void buttonToCopyClicked(View v) {
        for (int i = 0; i < COPY_BUTTONS.length; i++) {
            ImageView button = findViewById(COPY_BUTTONS[i]);
            if (button == v) selectedButton = i + 1;
            button.setImageResource(button == v ? R.drawable.circle_filled : R.drawable.circle_empty);
        }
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

    /**
     * Connects to the remote in copy mode, activates it and starts the copy (0x70): the remote answers
     * with the header of the button it hears, which is then written into the chosen button, changed
     * first with the serial and counter dialogs for a manual copy.
     */
    @OnClick(R.id.copiar_mando_iniciarcopia_button)
    public void iniciarCopiaClicked() {
        final JMABTDevice device = JMABTDeviceInstance.getInstance();
        if (tipoCopia == 0 || selectedButton == 0) {
            Utils.showErrorDialog(this, getString(R.string.copiar_mando_selecciona_tipo_boton), null);
            return;
        } else if (!BTUtils.isDeviceInCopyMode(device)) {
            Utils.showErrorDialog(this, getString(R.string.copiar_mando_no_modocopia), null);
            return;
        }
        if (btGatt != null) {
            btGatt.disconnect();
            btGatt.close();
            btGatt = null;
        }
        btStatus = 0;
        infoMandoCopiado = null;
        copiaCorrectaContainerLinearLayout.setVisibility(View.GONE);
        imageViewGenerateCopy.setVisibility(View.GONE);
        Utils.showProgressDialog(this, getString(R.string.conectando), true, null);
        btGatt = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            boolean hasConnected = false;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                btGatt = gatt;
                if (!active) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    hasConnected = true;
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED && infoMandoCopiado == null) {
                    gatt.close();
                    btGatt = null;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(CopyActivity.this, getString(hasConnected ? R.string.error_mando_desconectado : R.string.error_cant_connect), null);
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
                final byte[] value = characteristic.getValue();
                if (btStatus == 0 && BTUtils.bytesToHex(value).endsWith("77")) {
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(CopyActivity.this, getString(R.string.device_multiuser_mode), null);
                    });
                } else if (btStatus == 0) {
                    btStatus = 1;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showProgressDialog(CopyActivity.this, getString(R.string.copiar_mando_pulsa_original), true, null);
                    });
                    BTUtils.iniciarProcesoCopia(gatt);
                } else if (btStatus == 1 && value.length == 20) {
                    System.arraycopy(value, 0, bytesLeidos, 0, 20);
                } else if (btStatus == 1) {
                    System.arraycopy(value, 0, bytesLeidos, 20, 6);
                    btStatus = 2;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        InfoMando original = BTReadDeviceUtils.parseInfoMando(CopyActivity.this, BTUtils.bytesToHex(bytesLeidos));
                        if (tipoCopia == R.id.copiar_mando_copiamanual_button) copiaManual(original);
                        else grabar(original);
                    });
                } else if (btStatus == 2 && value[0] == BTGenerateDeviceUtils.RESPUESTA_OK) {
                    btStatus = 3;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        infoMandoCopiado = infoMandoAGrabar;
                        logTextview.setText(Html.fromHtml(getString(R.string.copiar_mando_infomando, infoMandoCopiado.getFabricante(),
                                infoMandoCopiado.getNumeroDeSerieFix() + "  " + infoMandoCopiado.getNumeroDeSerie(), infoMandoCopiado.getContador(),
                                infoMandoCopiado.getPersonalizacion(), infoMandoCopiado.getSemilla(), infoMandoCopiado.getFrecuencia())));
                        copiaCorrectaContainerLinearLayout.setVisibility(View.VISIBLE);
                        imageViewGenerateCopy.setVisibility(View.VISIBLE);
                        BTUtils.enviarComando(btGatt, new byte[]{0x50});
                    });
                } else if (btStatus == 2) {
                    btStatus = 3;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(CopyActivity.this, getString(R.string.error_cant_connect), null);
                    });
                }
            }
        });
    }

    /** Manual copy: the serial number (its low 16 bits) and then the counter are asked for. */
    private void copiaManual(final InfoMando original) {
        final int serie = (int) (Long.parseLong(original.getNumeroDeSerie(), 16) & 0xffff);
        new DialogCopiaManualNumeroDeSerie(this, serie, new DialogCopiaManualNumeroDeSerie.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int nuevaSerie = getNuevoValor();
                new DialogCopiaManualContador(CopyActivity.this, Integer.parseInt(original.getContador()), new DialogCopiaManualContador.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        grabar(BTGenerateDeviceUtils.copiaManual(original, nuevaSerie, getNuevoValor()));
                    }
                }).show();
            }
        }).show();
    }

    private void grabar(InfoMando mando) {
        infoMandoAGrabar = mando;
        Utils.showProgressDialog(this, getString(R.string.conectando), true, null);
        BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(BTGenerateDeviceUtils.generarTramaBoton(mando, selectedButton)));
    }

    @OnClick(R.id.copiar_mando_verificarcopia_button)
    public void verificarCopiaClicked() {
        ActivityLauncher.launchVerificarCopiaActivity(this, infoMandoCopiado, selectedButton);
    }

    @OnClick(R.id.copiar_mando_verinstrucciones_button)
    public void verInstruccionesClicked() {
        ActivityLauncher.launchInfoMandoPdfActivity(this, infoMandoCopiado);
    }

    @OnClick(R.id.toolbar_generatefromcopy_imageview)
    public void generateFromCopyClicked() {
        Intent result = new Intent();
        result.putExtra("READED_DEVICE", new JMAReadedButton(infoMandoCopiado, 0, "", "", "", ""));
        setResult(RESULT_OK, result);
        finish();
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
