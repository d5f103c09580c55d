package es.norvenor.app.activities;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.SendDecryptFramesRequest;
import es.norvenor.app.api.responses.APISendDecryptFramesResponse;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.ui.DialogSendDecryptFramesPetition;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

/**
 * Reads from the remote held by JMABTDeviceInstance the four frames it captured for each of the four
 * buttons of a FAAC remote (activation, then 0x33: 4 x 4 frames of 8 bytes, button by button), shows
 * them and sends the complete buttons to the server as a "faac" decryption petition.
 */
public class LeerFAACActivity extends JMABaseActivity {

    @BindView(R.id.leerfaac_button1_trama1) EditText button1Trama1;
    @BindView(R.id.leerfaac_button1_trama2) EditText button1Trama2;
    @BindView(R.id.leerfaac_button1_trama3) EditText button1Trama3;
    @BindView(R.id.leerfaac_button1_trama4) EditText button1Trama4;
    @BindView(R.id.leerfaac_button2_trama1) EditText button2Trama1;
    @BindView(R.id.leerfaac_button2_trama2) EditText button2Trama2;
    @BindView(R.id.leerfaac_button2_trama3) EditText button2Trama3;
    @BindView(R.id.leerfaac_button2_trama4) EditText button2Trama4;
    @BindView(R.id.leerfaac_button3_trama1) EditText button3Trama1;
    @BindView(R.id.leerfaac_button3_trama2) EditText button3Trama2;
    @BindView(R.id.leerfaac_button3_trama3) EditText button3Trama3;
    @BindView(R.id.leerfaac_button3_trama4) EditText button3Trama4;
    @BindView(R.id.leerfaac_button4_trama1) EditText button4Trama1;
    @BindView(R.id.leerfaac_button4_trama2) EditText button4Trama2;
    @BindView(R.id.leerfaac_button4_trama3) EditText button4Trama3;
    @BindView(R.id.leerfaac_button4_trama4) EditText button4Trama4;

    BluetoothGatt btGatt;
    boolean active;
    /** 0 waits for the activation reply, 1 collects the frames, 2 done. */
    int btStatus;
    StringBuilder frames = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leer_faac);
        ButterKnife.bind(this);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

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
        active = false;
        if (btGatt != null) {
            try {
                // Before the services are discovered the write fails; disconnect and close still run.
                BTUtils.writeCharacteristic(btGatt, BTUtils.toJMAAscii(new byte[]{0x50}));
            } catch (Exception e) {
                Log.d("JMA", "LeerFAAC , onStop BOOM");
            }
            btGatt.disconnect();
            btGatt.close();
        }
    }

    private void iniciarLectura() {
        Utils.showProgressDialog(this, getString(R.string.conectando), false);
        btGatt = JMABTDeviceInstance.getInstance().getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                btGatt = gatt;
                if (!active || btStatus == 2) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    btStatus = 2;
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        Utils.showErrorDialog(LeerFAACActivity.this, getString(R.string.error_cant_connect), null);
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
                if (active && btStatus == 0 && BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                String hex = BTUtils.bytesToHex(characteristic.getValue());
                if (!active) return;
                if (btStatus == 0) {
                    if (hex.endsWith("77")) {
                        btStatus = 2;
                        runOnUiThread(() -> {
                            Utils.hideProgressDialog();
                            Utils.showErrorDialog(LeerFAACActivity.this, getString(R.string.device_multiuser_mode), null);
                        });
                        return;
                    }
                    btStatus = 1;
                    BTUtils.enviarComando(gatt, new byte[]{0x33});
                } else if (btStatus == 1) {
                    frames.append(hex);
                    if (frames.length() < 256) return;
                    btStatus = 2;
                    BTUtils.enviarComando(gatt, new byte[]{0x50});
                    runOnUiThread(() -> {
                        Utils.hideProgressDialog();
                        drawFrames(frames.toString().toUpperCase());
                    });
                }
            }
        });
    }

    private EditText[][] tramas() {
        return new EditText[][]{
                {button1Trama1, button1Trama2, button1Trama3, button1Trama4},
                {button2Trama1, button2Trama2, button2Trama3, button2Trama4},
                {button3Trama1, button3Trama2, button3Trama3, button3Trama4},
                {button4Trama1, button4Trama2, button4Trama3, button4Trama4}};
    }

    /** A frame of zeros is one the remote did not capture: its field stays empty. */
    private void drawFrames(String code) {
        EditText[][] tramas = tramas();
        for (int i = 0; i < 16; i++) {
            String frame = code.substring(i * 16, i * 16 + 16);
            tramas[i / 4][i % 4].setText(frame.equals("0000000000000000") ? "" : frame);
        }
    }

    @OnClick(R.id.leerfaac_sendrequest_button)
    public void onSendRequestClicked() {
        EditText[][] tramas = tramas();
        // A button is sent when its four frames are 16 hex digits each; an empty button is left out.
        final ArrayList<SendDecryptFramesRequest.Button> buttons = new ArrayList<>();
        boolean invalid = false;
        for (int i = 0; i < tramas.length; i++) {
            String[] frames = new String[4];
            int valid = 0, empty = 0;
            for (int j = 0; j < 4; j++) {
                frames[j] = tramas[i][j].getText().toString().trim().toUpperCase();
                if (frames[j].matches("[0-9A-F]{16}")) valid++;
                if (frames[j].isEmpty()) empty++;
            }
            if (valid == 4) buttons.add(new SendDecryptFramesRequest.Button(i + 1, frames[0], frames[1], frames[2], frames[3]));
            else invalid |= empty < 4;
        }
        if (buttons.isEmpty() || invalid) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.decrypt_frames_invalid_frames_message)
                    .setPositiveButton(R.string.accept, null)
                    .show();
            return;
        }

        new DialogSendDecryptFramesPetition(this, new DialogSendDecryptFramesPetition.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.showProgressDialog(LeerFAACActivity.this, getString(R.string.cargando), false);
                JmaApiService apiService = APIUtils.getRetrofitClient(LeerFAACActivity.this).create(JmaApiService.class);
                User user = JMAPreferences.getUser(LeerFAACActivity.this);
                SendDecryptFramesRequest request = new SendDecryptFramesRequest("faac", getPetitionName(), "", "", buttons);
                apiService.sendDecryptFrames(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(LeerFAACActivity.this), request).enqueue(new JMACallback<APISendDecryptFramesResponse>(LeerFAACActivity.this) {
                    @Override
                    public void onSuccessResponse(Response<APISendDecryptFramesResponse> response) {
                        Utils.hideProgressDialog();
                        new AlertDialog.Builder(LeerFAACActivity.this)
                                .setMessage(R.string.decrypt_frames_frames_correctly_sent)
                                .setPositiveButton(R.string.accept, null)
                                .show();
                    }
                });
            }
        }).show();
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
