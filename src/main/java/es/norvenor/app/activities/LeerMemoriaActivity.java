package es.norvenor.app.activities;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMAMemoryReaderPositionAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddMemoryRequest;
import es.norvenor.app.api.requests.UpdateMemoryRequest;
import es.norvenor.app.api.responses.APIAddMemoryResponse;
import es.norvenor.app.databinding.DialogSaveReadedMemoryBinding;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Response;

/**
 * Reads the memory of a receiver through the reader chosen in BusquedaBTFragment, or shows a saved
 * memory passed in EXTRA_MEMORY: its type, position counts by status and the positions list.
 */
public class LeerMemoriaActivity extends JMABaseActivity {

    @BindView(R.id.read_memory_scrollview) ScrollView scrollView;
    @BindView(R.id.read_memory_loading_textview) TextView loadingTextview;
    @BindView(R.id.buttons_container) LinearLayout buttonsContainer;
    @BindView(R.id.read_memory_button_jcm) Button buttonJCM;
    @BindView(R.id.read_memory_button_mutancode) Button buttonMutancode;
    @BindView(R.id.read_memory_button_erreka) Button buttonErreka;
    @BindView(R.id.read_memory_button_nice) Button buttonNice;
    @BindView(R.id.read_memory_lector_container) LinearLayout lectorInfoContainer;
    @BindView(R.id.read_memory_receptor) TextView receptor;
    @BindView(R.id.read_memory_personalizacion) TextView personalizacion;
    @BindView(R.id.read_memory_instalacion) TextView instalacion;
    @BindView(R.id.read_memory_instalador) TextView instalador;
    @BindView(R.id.read_memory_totales) TextView totales;
    @BindView(R.id.read_memory_libres) TextView libres;
    @BindView(R.id.read_memory_posibles) TextView posibles;
    @BindView(R.id.read_memory_probables) TextView probables;
    @BindView(R.id.read_memory_listview) ListView listView;
    @BindView(R.id.toolbar_unlock_nice) ImageView unlockNiceIcon;

    JMAMemoryReader memory;
    JMAMemoryReader.JMAMemoryReaderPosition selectedPosition;
    BluetoothGatt btGatt;
    /** The read button pressed; its decoder reads the dump. */
    int readButtonId;
    /** The reader is asked to unlock a Nice Flor memory (0x20) instead of reading it (0x44). */
    boolean unlock;
    boolean active;
    boolean done;
    /** The dump as hex; the reader ends it with a 1-byte notification. */
    StringBuilder dump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leer_memoria);
        ButterKnife.bind(this);

        memory = getIntent().getParcelableExtra("EXTRA_MEMORY");
        loadingTextview.setVisibility(View.GONE);
        unlockNiceIcon.setVisibility(View.GONE);
        if (memory != null) {
            drawMemory(memory);
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            lectorInfoContainer.setVisibility(View.GONE);
        }
    }

    private void drawMemory(JMAMemoryReader memoryReader) {
        buttonsContainer.setVisibility(View.GONE);
        lectorInfoContainer.setVisibility(View.VISIBLE);
        receptor.setText(memoryReader.getTypeName());
        totales.setText(getString(R.string.row_memory_totales, String.valueOf(memoryReader.getPositions().size())));
        libres.setText(getString(R.string.config_rcv_libres, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_LIBRE))));
        posibles.setText(getString(R.string.row_memory_posibles, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_POSIBLE))));
        probables.setText(getString(R.string.row_memory_probables, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_PROBABLE))));
        listView.setAdapter(new JMAMemoryReaderPositionAdapter(this, R.layout.row_memoryreader_position, memoryReader.getPositions()));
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
        }
    }

    @OnClick({R.id.read_memory_button_jcm, R.id.read_memory_button_mutancode, R.id.read_memory_button_erreka, R.id.read_memory_button_nice})
    public void onReadButtonClicked(View v) {
        readButtonId = v.getId();
        unlock = false;
        iniciarLectura();
    }

    private void iniciarLectura() {
        done = false;
        dump = new StringBuilder();
        buttonsContainer.setVisibility(View.GONE);
        unlockNiceIcon.setVisibility(View.GONE);
        loadingTextview.setText(R.string.read_codigofijo_reading);
        loadingTextview.setVisibility(View.VISIBLE);
        btGatt = JMABTDeviceInstance.getInstance().getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                btGatt = gatt;
                if (!active || done) return;
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    done = true;
                    runOnUiThread(() -> {
                        loadingTextview.setVisibility(View.GONE);
                        buttonsContainer.setVisibility(View.VISIBLE);
                        Utils.showErrorDialog(LeerMemoriaActivity.this, getString(R.string.error_cant_connect), null);
                    });
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (active) BTUtils.enableNotifications(gatt);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                if (!active) return;
                if (unlock) BTUtils.unlockNiceFlor(gatt);
                else BTUtils.activarMemoria(gatt);
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                byte[] value = characteristic.getValue();
                if (!active || done) return;
                if (value.length > 1) {
                    dump.append(BTUtils.bytesToHex(value));
                    return;
                }
                done = true;
                gatt.disconnect();
                gatt.close();
                btGatt = null;
                runOnUiThread(() -> onMemoryRead(dump.toString()));
            }
        });
    }

    private void onMemoryRead(String hex) {
        JMAMemoryReader read = null;
        try {
            if (readButtonId == R.id.read_memory_button_jcm) read = Utils.decodeJCMMemory(hex);
            else if (readButtonId == R.id.read_memory_button_mutancode) read = Utils.decodeMutanCodeMemory(hex);
            else if (readButtonId == R.id.read_memory_button_erreka) read = Utils.decodeErrekaMemory(hex);
            else read = Utils.decodeNiceMemory(hex);
        } catch (RuntimeException e) {
            // a dump shorter than the chosen kind's memory
        }
        loadingTextview.setVisibility(View.GONE);
        if (read == null) {
            buttonsContainer.setVisibility(View.VISIBLE);
            unlockNiceIcon.setVisibility(readButtonId == R.id.read_memory_button_nice ? View.VISIBLE : View.GONE);
            Utils.showErrorDialog(this, getString(R.string.read_memory_empty), null);
            return;
        }
        memory = read;
        drawMemory(memory);
        showSaveDialog();
    }

    private void showSaveDialog() {
        final Dialog dialog = new Dialog(this);
        final DialogSaveReadedMemoryBinding b = DialogSaveReadedMemoryBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        // the search tells the kinds apart by the name
        b.dialogsavereadedmemoryNombreEdittext.setText(memory.getTypeName());
        b.dialogsavereadedmemoryCancel.setOnClickListener(v -> dialog.dismiss());
        b.dialogsavereadedmemoryAccept.setOnClickListener(v -> {
            dialog.dismiss();
            memory.setName(b.dialogsavereadedmemoryNombreEdittext.getText().toString());
            memory.setClient(b.dialogsavereadedmemoryUsuarioEdittext.getText().toString());
            memory.setInstallation(b.dialogsavereadedmemoryInstalacionEdittext.getText().toString());
            memory.setDate(System.currentTimeMillis() / 1000);
            final User user = JMAPreferences.getUser(this);
            APIUtils.getRetrofitClient(this).create(JmaApiService.class).addMemory(Locale.getDefault().getLanguage(), "users",
                    user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), new AddMemoryRequest(memory))
                    .enqueue(new JMACallback<APIAddMemoryResponse>(this) {
                        @Override
                        public void onSuccessResponse(Response<APIAddMemoryResponse> response) {
                            updateListaDeMandos(user, null);
                        }
                    });
        });
        dialog.show();
    }

    /** Generates a remote from the position: MainActivity picks the remote to program, request 10003. */
    @OnItemClick(R.id.read_memory_listview)
    public void onListItemCLicked(int position) {
        selectedPosition = memory.getPositions().get(position);
        String fabricante = memory.getType() == 4 ? "NICE FLOR" : memory.getSubtype() == 12 ? "ERREKA" : memory.getSubtype() == 1 ? "MUTANCODE" : "JCM TECH";
        ActivityLauncher.launchMainActivity(this, new InfoMando(String.valueOf(memory.getType()), fabricante, "",
                Long.toHexString(selectedPosition.getSerial()).toUpperCase(), String.valueOf(selectedPosition.getCounter()), "",
                Long.toHexString(selectedPosition.getPersonalization()).toUpperCase(), "", "",
                String.valueOf(selectedPosition.getInstaller()), String.valueOf(selectedPosition.getInstallation()), "", "", false), true);
    }

    /** The counter the generated remote starts from goes into the position and, for a saved memory, to the server. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ActivityLauncher.REQUESTCODE_GENERATE_FROM_MEMORY || resultCode != RESULT_OK) return;
        selectedPosition.setCounter(data.getIntExtra("extras.countervalue", 0));
        selectedPosition.updateStatus(memory.getType(), memory.getSubtype());
        drawMemory(memory);
        if (memory.getId() == 0) return;
        User user = JMAPreferences.getUser(this);
        APIUtils.getRetrofitClient(this).create(JmaApiService.class).updateMemory(Locale.getDefault().getLanguage(), "users",
                user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), new UpdateMemoryRequest(memory.getId(), memory.getPositions()))
                .enqueue(new JMACallback<APIAddMemoryResponse>(this) {
                    @Override
                    public void onSuccessResponse(Response<APIAddMemoryResponse> response) {
                        JMADatabase.getInstance(LeerMemoriaActivity.this).deleteMemory(memory.getId());
                        JMADatabase.getInstance(LeerMemoriaActivity.this).saveMemory(memory);
                    }
                });
    }

    /** A Nice Flor receiver whose memory reads blank is unlocked by the reader, which then sends it. */
    @OnClick(R.id.toolbar_unlock_nice)
    public void onUnlockNiceClicked() {
        readButtonId = R.id.read_memory_button_nice;
        unlock = true;
        iniciarLectura();
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
