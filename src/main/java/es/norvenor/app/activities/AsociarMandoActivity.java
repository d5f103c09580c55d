package es.norvenor.app.activities;

import android.Manifest;
import android.app.DownloadManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMABTDeviceAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddAdminRequest;
import es.norvenor.app.api.responses.APIAddAdminResponse;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.ui.DialogAssociateDevice;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.JMADialogCallback;
import es.norvenor.app.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import retrofit2.Response;

public class AsociarMandoActivity extends JMABaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview_mandos)
    ListView listView;
    JMABTDeviceAdapter listAdapter;
    boolean active = false;
    BluetoothGatt btGattAsociacion;
    JMABTDevice device;
    String associatingDeviceID;
    JmaApiService apiService;
    private Handler handler;
    private boolean isFragmentResumed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_asociar_mandos);
        ButterKnife.bind(this);

        apiService = APIUtils
                .getRetrofitClient(this)
                .create(JmaApiService.class);

        JMABTDeviceInstance.setInstance(null);
        listAdapter = new JMABTDeviceAdapter (AsociarMandoActivity.this, R.layout.row_btdevice, BTSingleton.devicesFound);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        if (!BTUtils.isBTEnabled(this)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.bt_inactivo)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityLauncher.startBTSettings(AsociarMandoActivity.this);
                        }
                    }).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (btGattAsociacion != null) {
            btGattAsociacion.disconnect();
            btGattAsociacion.close();
        }

        final APIGetLastFirmwareVersionResponse.Content currentFWVersion = JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this);
        device = listAdapter.getItem(position);

        if (JMADatabase.getInstance(AsociarMandoActivity.this).isMandoAsociadoAsAdmin(device.getDevice().getAddress().toLowerCase().replaceAll(":", ""), null))
        {
            Utils.showErrorDialog(this, getString(R.string.asociarmando_ya_esta_asociado), null);
        }
        else if (device != null
                    && currentFWVersion != null
                    && device.getDevice().getName().equalsIgnoreCase("M-BT")
                    && currentFWVersion.getUpdateVersion(device.getFirmwareVersion()) != null
                    && device.getFirmwareVersion() < 44
                ) {
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.actualizarmando_message, String.valueOf(device.getFirmwareVersion()), currentFWVersion.getUpdateVersion(device.getFirmwareVersion()).getDescription()))
                    .setTitle(R.string.actualizarmando_title)
                    .setPositiveButton(R.string.actualizarmando_updatedevice, (dialog, which) -> {
                        if (ContextCompat.checkSelfPermission(AsociarMandoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            new DownloadFileAsyncTask(device.getFirmwareVersion()).execute();
                        }
                    })
                    .setNegativeButton(R.string.cancel, (dialog, which) -> asociarMando())
                    .show();
        }
        else if (JMADatabase.getInstance(AsociarMandoActivity.this).isMandoAsociado(device.getDevice().getAddress().toLowerCase().replaceAll(":", ""), null))
        {
            Utils.showErrorTwoButtonDialog(this, null, getString(R.string.associate_device_with_invitation), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        asociarMando();
                    }
                }
            });
        }
        else if (BTUtils.isDeviceInAssociateMode(device))
        {
            Utils.showDisconnectWifiDialog(this, new JMADialogCallback() {
                @Override
                public void onClick() {
                    asociarMando();
                }
            });
        }
        else
        {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(R.string.error)
                    .setMessage(R.string.asociar_mando_entrar_modo_asociacion)
                    .setPositiveButton(R.string.accept, null).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    new DownloadFileAsyncTask(device.getFirmwareVersion()).execute();
                } else {
                    Utils.showErrorDialog(AsociarMandoActivity.this, getString(R.string.permission_denied), null);
                }
                break;
        }
    }

    private void asociarMando() {
        Utils.showProgressDialog(AsociarMandoActivity.this, getString(R.string.asociando),true);
        btGattAsociacion = device.getDevice().connectGatt(this, false, new BluetoothGattCallback() {
            boolean shouldReconnect = true;

            @Override
            public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
                super.onConnectionStateChange(bluetoothGatt, status, newState);

                if (btGattAsociacion != null && btGattAsociacion != bluetoothGatt) {
                    btGattAsociacion.disconnect();
                    btGattAsociacion.close();
                }
                btGattAsociacion = bluetoothGatt;

                Log.d("JMA", "Asociacion - onConnectionStateChange " + status);

                if (!active) {
                    return;
                }

                if (BluetoothProfile.STATE_CONNECTED == newState) {
                    Log.d("JMA", "Asociacion - onConnectionStateChange conectado");
                    bluetoothGatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    if (shouldReconnect) {
                        bluetoothGatt.connect();
                        Log.d("JMA", "Asociacion - onConnectionStateChange desconectado - reconectar");
                    } else {
                        Log.d("JMA", "Asociacion - onConnectionStateChange desconectado");
                    }
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);

                Log.d("JMA", "Asociacion - onServicesDiscovered");

                if (!active) {
                    return;
                }

                BTUtils.enableNotifications(gatt);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d("JMA", "Asociacion - onCharacteristicWrite " + BTUtils.bytesToHex(characteristic.getValue()));
                if (!active) {
                    return;
                }

                if (BTUtils.areWritePendingBytes()) {
                    BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Utils.hideProgressDialog();
                Log.d("JMA", "Asociacion - onCharacteristicChanged " + BTUtils.bytesToHex(characteristic.getValue()));
                if (BTUtils.bytesToHex(characteristic.getValue()).length() == 32)
                {
                    associatingDeviceID = BTUtils.bytesToHex(BTUtils.getIDFromBytes(BTUtils.encriptacion_aes(device.getDevice().getAddress().toLowerCase().replaceAll(":", "")), characteristic.getValue()));
                    if (device.getFirmwareVersion() <= 24) {
                        shouldReconnect = false;
                        saveAssociatedDevice(0, 0);
                    }
                }
                else
                    {
                    String data = BTUtils.bytesToHex(characteristic.getValue());
                    int userCounter = Integer.valueOf(data.substring(0, 4), 16);
                    int licenseCounter = Integer.valueOf(data.substring(4), 16);
                    shouldReconnect = false;
                    saveAssociatedDevice(licenseCounter, userCounter);
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorWrite(gatt, descriptor, status);
                Log.d("JMA", "Asociacion - onDescriptorWrite");

                if (!active) {
                    return;
                }

                BTUtils.writeCharacteristic(gatt,
                        BTUtils.toJMAAscii(BTUtils.xor(BTUtils.encriptacion_aes(device.getDevice().getAddress().toLowerCase().replaceAll(":", "")), (byte) 0x37)));
            }
        });
    }

    private void saveAssociatedDevice (final int licenseCounter, final int userCounter)
    {
        if (active)
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    device.setID(associatingDeviceID);
                    final JMASavedDevice dialogDevice = new JMASavedDevice(device.getDevice().getAddress().toLowerCase().replaceAll(":", ""), associatingDeviceID, device.getName(), null, 1, true, licenseCounter, userCounter, null, 0, 0, null);

                    DialogAssociateDevice dialogAssociateDevice = new DialogAssociateDevice(AsociarMandoActivity.this, dialogDevice, false, new DialogAssociateDevice.SetIdOnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogDevice.setIcon(getDevice().getIcon());
                            dialogDevice.setName(getDevice().getName());

                            device.setName(getDevice().getName());

                            JMADatabase.getInstance(AsociarMandoActivity.this).addMandoAsociado(dialogDevice);

                            addAsociacionToServer(device, licenseCounter, userCounter);
                        }
                    });
                    dialogAssociateDevice.show();
                }
            });
        }
        else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    device.setName("");
                    final JMASavedDevice dialogDevice = new JMASavedDevice(device.getDevice().getAddress().toLowerCase().replaceAll(":", ""), associatingDeviceID, "", null, 1, true, licenseCounter, userCounter, null, 0, 0, null);
                    JMADatabase.getInstance(AsociarMandoActivity.this).addMandoAsociado(dialogDevice);

                }
            });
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
        if (btGattAsociacion != null) {
            btGattAsociacion.disconnect();
            btGattAsociacion.close();
        }
        active = false;
    }

    public void addAsociacionToServer(final JMABTDevice device, int licenseCounter, int userCounter) {
        Utils.showProgressDialog(AsociarMandoActivity.this, getString(R.string.guardando),false);

        final AddAdminRequest request = new AddAdminRequest(device.getDevice().getAddress().toLowerCase().replaceAll(":", ""),
                device.getID(),
                device.getName(),
                licenseCounter,
                userCounter,
                device.getDevice().getName().equalsIgnoreCase("RECV") ? 1 : 0);

        final User user = JMAPreferences.getUser(AsociarMandoActivity.this);
        apiService.addAdmin(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(AsociarMandoActivity.this), request).enqueue(new JMACallback<APIAddAdminResponse>(AsociarMandoActivity.this) {
            @Override
            public void onSuccessResponse(Response<APIAddAdminResponse> response) {
                updateListaDeMandos(user, new JMACallback<APIGetRemotesResponse>(AsociarMandoActivity.this) {
                    @Override
                    public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                        onBackPressed();
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (handler == null) {
            handler = new Handler();
        }

        isFragmentResumed = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFragmentResumed) {
                    listAdapter.notifyDataSetChanged();
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);

    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResumed = false;
    }

    @OnClick(R.id.bttn_menu)
    public void onMenuPressed() {
        onBackPressed();
    }

    @OnClick(R.id.bttn_help_asociacion_mandos)
    public void onHelpClicked() {
        Utils.showTwoOptionDialog(this, getString(R.string.asociarmandos_help_title), getString(R.string.asociarmandos_help_message), getString(R.string.asociarmandos_help_check_licenses), getString(R.string.cancel)
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            ActivityLauncher.launchMainActivityToCheckLicenses(AsociarMandoActivity.this);
                        }
                    }
                });
    }

    private class DownloadFileAsyncTask extends AsyncTask<Void, Integer, Boolean> {
        private int currentVersion;

        public DownloadFileAsyncTask(int currentVersion) {
            this.currentVersion = currentVersion;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                        "/BT_FW_" + (device.getDevice().getName().equalsIgnoreCase("M-BT") ?
                        ("MBT_" + JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion())
                        : ("SLIM_" + JMAPreferences.getCurrentServerSLIMFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion()))
                        + ".zip");

                Utils.downloadFile(getString(R.string.base_url) +
                        (device.getDevice().getName().equalsIgnoreCase("M-BT") ?
                                JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getFilename()
                                : JMAPreferences.getCurrentServerSLIMFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getFilename()), file);

                final DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.addCompletedDownload("BT_FW_" + (device.getDevice().getName().equalsIgnoreCase("M-BT") ?
                                "MBT_" + JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion()
                                : "SLIM_" + JMAPreferences.getCurrentServerSLIMFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion()) + ".zip", "JMA firmware version " +
                        (device.getDevice().getName().equalsIgnoreCase("M-BT") ? JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion() :
                                JMAPreferences.getCurrentServerSLIMFirmwareVersion(AsociarMandoActivity.this).getUpdateVersion(currentVersion).getVersion()), false, "application/zip", file.getAbsolutePath(), file.length(), true);
            } catch (IOException e) {
                return false;
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            Utils.showProgressDialog(AsociarMandoActivity.this, getString(R.string.actualizarmando_downloading), false);
        }

        @Override
        protected void onPostExecute(Boolean jsonArray) {
            Utils.hideProgressDialog();
            if (jsonArray) {
                new AlertDialog.Builder(AsociarMandoActivity.this)
                        .setMessage(getString(R.string.actualizarmando_firmwaredownload_correct, device.getDevice().getName().equalsIgnoreCase("M-BT") ? "MBT" : "SLIM", (device.getDevice().getName().equalsIgnoreCase("M-BT") ? JMAPreferences.getCurrentServerMBTFirmwareVersion(AsociarMandoActivity.this) : JMAPreferences.getCurrentServerSLIMFirmwareVersion(AsociarMandoActivity.this)).getUpdateVersion(currentVersion).getVersion())).setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.showDisconnectWifiDialog(AsociarMandoActivity.this, new JMADialogCallback() {
                            @Override
                            public void onClick() {
                                enableDFUModeOnDevice();
                            }
                        });
                    }
                }).show();

            } else {
                new AlertDialog.Builder(AsociarMandoActivity.this)
                        .setTitle(R.string.error)
                        .setMessage(R.string.error_downloading_firmware)
                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        }
    }

    private void enableDFUModeOnDevice () {
        if (device.getFirmwareVersion() < 4)
        {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.actualizarmando_manualdfumodedialog_title)
                    .setMessage(R.string.actualizarmando_manualdfumodedialog_message)
                    .setPositiveButton(R.string.actualizarmando_manualdfumodedialog_button, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityLauncher.launchDfuActivity(AsociarMandoActivity.this);
                        }
                    }).show();
        }
        else
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showProgressDialog(AsociarMandoActivity.this, getString(R.string.cargando), false);
                }
            });

            device.getDevice().connectGatt(AsociarMandoActivity.this, false, new BluetoothGattCallback() {
                int btStatus = 0;
                boolean hasConnected = false;

                @Override
                public void onConnectionStateChange(final BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);

                    if (BluetoothProfile.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Activar DFU - onConnectionStateChange conectado");
                        gatt.discoverServices();
                        hasConnected = true;
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        if (hasConnected) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    gatt.disconnect();
                                    gatt.close();
                                    Utils.hideProgressDialog();
                                    ActivityLauncher.launchDfuActivity(AsociarMandoActivity.this);
                                }
                            });
                        }
                        else {
                            gatt.close();
                            enableDFUModeOnDevice();
                        }
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);

                    Log.d("JMA", "Activar DFU - onServicesDiscovered");

                    BTUtils.enableNotifications(gatt);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    super.onCharacteristicWrite(gatt, characteristic, status);
                    Log.d("JMA", "Activar DFU - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));
                    if (btStatus == 0) {
                        if (BTUtils.areWritePendingBytes()) {
                            BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                        }
                    }
                }

                @Override
                public void onCharacteristicChanged(final BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicChanged(gatt, characteristic);
                    Log.d("JMA", "Activar DFU - onCharacteristicChanged; value=" + BTUtils.bytesToHex(characteristic.getValue()));

                    if (btStatus == 0 && BTUtils.bytesToHex(characteristic.getValue()).endsWith("77"))
                    {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gatt.disconnect();
                                gatt.close();
                                Utils.hideProgressDialog();
                                new AlertDialog.Builder(AsociarMandoActivity.this)
                                        .setMessage(R.string.device_multiuser_mode)
                                        .setTitle(R.string.error)
                                        .setPositiveButton(R.string.accept, null)
                                        .show();
                            }
                        });
                    }
                    else if (btStatus == 0) {
                        Log.d("JMA", "Activar DFU - mando activado");
                        btStatus = 1;
                        BTUtils.enviarComando(gatt, new byte[] {(byte)0xF0});
                    }
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    super.onDescriptorWrite(gatt, descriptor, status);
                    Log.d("JMA", "Lectura - onDescriptorWrite");

                    BTUtils.activarMando(gatt);
                }
            });
        }
    }
}
