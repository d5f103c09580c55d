/*
 * Lists the Bluetooth devices or memories that a shared scanner collects, redraws that list every
 * 100 ms while the screen is resumed, and when the user taps an entry, opens the screen for the
 * chosen action. The accion value given to getInstance picks the list source, the hint text and
 * the target screen. For M-BT and SLIM devices with a newer server firmware, the tap can first
 * offer an update. That path checks the storage permission, downloads the zip in
 * DownloadFileAsyncTask, shows a Wi-Fi dialog, and then runs enableDFUModeOnDevice, which talks to
 * the device over GATT before handing off to MainActivity.dfuClicked. The tapped device is kept in
 * clickedDevice, which the permission callback, the download task and the GATT callback all read
 * later.
 */
package es.norvenor.app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.norvenor.app.R;
import es.norvenor.app.activities.MainActivity;
import es.norvenor.app.activities.base.DrawerActivity;
import es.norvenor.app.adapters.JMABTDeviceAdapter;
import es.norvenor.app.api.responses.APIGetLastFirmwareVersionResponse;
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMABTDevice;
import es.norvenor.app.model.JMABTDeviceInstance;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.BTSingleton;
import es.norvenor.app.utils.BTUtils;
import es.norvenor.app.utils.Utils;

import java.io.File;
import java.io.IOException;

public class BusquedaBTFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Action codes are compared with == against accion in onResume and onDeviceSelected.
     * ACCION_LEER_MEMORIAS also switches the list to the memories list.
     * ACCION_ANADIR_ADMINISTRADOR and ACCION_HABILITAR_BOTONES have no branch in onResume, so the
     * hint keeps whatever the layout sets.
     */
    public static int ACCION_GENERAR = 1;
    public static int ACCION_COPIAR = 2;
    public static int ACCION_LEER_MANDOS = 3;
    public static int ACCION_RESET = 4;
    public static int ACCION_FAAC_LEER = 5;
    public static int ACCION_SMINN_LEER = 6;
    public static int ACCION_BORRAR_ASOCIACIONES = 8;
    public static int ACCION_LEER_MEMORIAS = 9;
    public static int ACCION_CONSULTAR_ASOCIACIONES = 10;
    public static int ACCION_CAMBIAR_MANDO = 11;
    public static int ACCION_ANADIR_ADMINISTRADOR = 12;
    public static int ACCION_HABILITAR_BOTONES = 13;

    /**
     * Created on the first onResume and reused on later resumes; it runs the 100 ms refresh loop.
     */
    private Handler handler;
    /**
     * Gates the refresh loop: onPause clears it, so the next pending tick does not post itself
     * again.
     */
    private boolean isFragmentResumed = true;

    JMABTDeviceAdapter listAdapter;

    /**
     * Set on every tap and read later by onRequestPermissionsResult, DownloadFileAsyncTask and
     * enableDFUModeOnDevice, so a tap must come before any of them.
     */
    private JMABTDevice clickedDevice;
    /**
     * Passed to the generate screen when the flow does not come from a memory.
     */
    private JMAReadedButton jmaSavedDevice;
    private InfoMando infoMando;
    private String licenseCode;
    /**
     * Handed to the change-remote screen in the ACCION_CAMBIAR_MANDO branch.
     */
    private JMASavedDevice cambiarMandoOldDevice;

    private int accion;

    /**
     * comesFromCopy is forwarded to launchGenerarActivity; comesFromMemory chooses
     * launchGenerarActivityFromMemory instead.
     */
    private boolean comesFromCopy;
    private boolean comesFromMemory;

    /**
     * Filled by ButterKnife.bind in onCreateView, so these views are null before the view exists.
     */
    @BindView(R.id.listview_mandos) ListView listView;
    @BindView(R.id.listamandos_howto) TextView howTo;
    @BindView(R.id.listamandos_howto_imageview) ImageView howToImageview;
    @BindView(R.id.buscamandos_refresh_button) Button refreshButton;

    /**
     * Fragments need a public no-argument constructor; callers build instances through
     * getInstance.
     */
    public BusquedaBTFragment() {}

    /**
     * Stores each argument straight into a field rather than in an arguments Bundle, so the values
     * live only on this instance.
     */
    public static BusquedaBTFragment getInstance(int accion, JMAReadedButton device, InfoMando infoMando, String
            licenseCode, boolean comesFromCopy, boolean comesFromMemory, JMASavedDevice oldDevice) {

        BusquedaBTFragment e = new BusquedaBTFragment();
        e.accion = accion;
        e.jmaSavedDevice = device;
        e.infoMando = infoMando;
        e.licenseCode = licenseCode;
        e.comesFromCopy = comesFromCopy;
        e.comesFromMemory = comesFromMemory;
        e.cambiarMandoOldDevice = oldDevice;

        return e;
    }

    /**
     * Lets callers find out which action this list was opened for.
     */
    public int getAccion() {
        return accion;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.busqueda_bt_fragment, container, false);

        // Must run before listView and the other bound views are used below.
        ButterKnife.bind(this, v);

        // Clears any earlier selection; onDeviceSelected sets it again once the user taps a
        // device.
        JMABTDeviceInstance.setInstance(null);

        // Memory reading uses BTSingleton.memoriesFound and every other action uses devicesFound.
        // The adapter gets the shared list, and the loop in onResume calls notifyDataSetChanged so
        // new entries appear.
        if (accion != ACCION_LEER_MEMORIAS) {
            listAdapter = new JMABTDeviceAdapter(getActivity(), R.layout.row_btdevice, BTSingleton.devicesFound);
        } else {
            listAdapter = new JMABTDeviceAdapter(getActivity(), R.layout.row_btdevice, BTSingleton.memoriesFound);
        }
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        // If Bluetooth is off, the view is still built, but a dialog is shown whose accept button
        // opens the system Bluetooth settings.
        if (!BTUtils.isBTEnabled(getActivity())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.bt_inactivo)
                    .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityLauncher.startBTSettings(getActivity());
                        }
                    }).show();
        }

        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Keeps the tapped entry so the later callbacks can reach it.
        clickedDevice = listAdapter.getItem(position);

        // Both values come from saved preferences and may be null; a null value skips the update
        // offer for that device family.
        final APIGetLastFirmwareVersionResponse.Content mbtContent = JMAPreferences.getCurrentServerMBTFirmwareVersion
                (getActivity());
        final APIGetLastFirmwareVersionResponse.Content slimContent = JMAPreferences.getCurrentServerSLIMFirmwareVersion
                (getActivity());
        // Names are matched with equalsIgnoreCase, so "reader" or "Reader" also goes straight on
        // with no firmware check.
        if (clickedDevice.getDevice().getName().equalsIgnoreCase("READER")) {
            onDeviceSelected();
        } else if (clickedDevice != null && mbtContent != null && clickedDevice.getDevice().getName().equalsIgnoreCase("M-BT") &&
                mbtContent.getUpdateVersion(clickedDevice.getFirmwareVersion()) != null) {
            // This branch is for M-BT only, and only when the server info reports an update for
            // the device's current firmware version. The dialog shows that version and the
            // update's description. Update starts the download, and continue goes on as if no
            // update existed.
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.actualizarmando_message,
                            String.valueOf(clickedDevice.getFirmwareVersion()),
                            mbtContent.getUpdateVersion(clickedDevice.getFirmwareVersion()).getDescription()))
                    .setTitle(R.string.actualizarmando_title)
                    .setPositiveButton(R.string.actualizarmando_updatedevice, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // The runtime check applies only from API level M; on older versions
                            // the download starts at once. Request code 2 matches the case handled
                            // in onRequestPermissionsResult.
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            } else {
                                // The task receives the current version so it can look up the same
                                // update entry that the dialog showed.
                                new DownloadFileAsyncTask(clickedDevice.getFirmwareVersion()).execute();
                            }
                        }
                    })
                    .setNegativeButton(R.string.actualizarmando_continue, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            // Skipping the update goes on to the normal action for the tapped
                            // device.
                            onDeviceSelected();
                        }
                    }).show();
        } else if (clickedDevice != null && slimContent != null && clickedDevice.getDevice().getName().equalsIgnoreCase("SLIM") &&
                slimContent.getUpdateVersion(clickedDevice.getFirmwareVersion()) != null) {
            // Same flow as the M-BT branch, but it uses the SLIM firmware info from the server.
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.actualizarmando_message,
                            String.valueOf(clickedDevice.getFirmwareVersion()),
                            slimContent.getUpdateVersion(clickedDevice.getFirmwareVersion()).getDescription()))
                    .setTitle(R.string.actualizarmando_title)
                    .setPositiveButton(R.string.actualizarmando_updatedevice, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                    PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                            } else {
                                new DownloadFileAsyncTask(clickedDevice.getFirmwareVersion()).execute();
                            }
                        }
                    })
                    .setNegativeButton(R.string.actualizarmando_continue, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            onDeviceSelected();
                        }
                    }).show();
        } else {
            // Reached when the name is neither READER, M-BT nor SLIM, or when no update applies;
            // the action runs at once.
            onDeviceSelected();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled. If the permission is granted, the download starts for
        // the device kept from the last tap. An empty result array, such as after a cancelled
        // request, counts as a denial and shows an error.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    new DownloadFileAsyncTask(clickedDevice.getFirmwareVersion()).execute();

                } else {
                    Utils.showErrorDialog(getActivity(), getString(R.string.permission_denied), null);
                }
                break;
            }
        }
    }

    private void onDeviceSelected() {

        // Publishes the tapped device through JMABTDeviceInstance, which onCreateView cleared,
        // before any screen is opened.
        JMABTDeviceInstance.setInstance(clickedDevice);

        // Dispatches on accion; an action with no matching branch only stores the device and opens
        // nothing.
        if (accion == ACCION_GENERAR) {
            if (comesFromMemory)
                ActivityLauncher.launchGenerarActivityFromMemory(this, infoMando);
            else
                ActivityLauncher.launchGenerarActivity(getActivity(), jmaSavedDevice, comesFromCopy);
        } else if (accion == ACCION_COPIAR) {
            ActivityLauncher.launchCopyActivity(this);
        } else if (accion == ACCION_LEER_MANDOS) {
            ActivityLauncher.launchLeerActivity(this);
        } else if (accion == ACCION_RESET) {
            ActivityLauncher.launchResetDeviceActivity(getActivity());
        } else if (accion == ACCION_FAAC_LEER) {
            ActivityLauncher.launchLeerFAACActivity(this);
        } else if (accion == ACCION_SMINN_LEER) {
            ActivityLauncher.launchLeerSMINNActivity(this);
        } else if (accion == ACCION_BORRAR_ASOCIACIONES) {

            // The MAC address is made lowercase with its colons removed before the admin lookup,
            // e.g. "AA:BB:CC:00:11:22" becomes "aabbcc001122". Only a device stored as admin gets
            // the confirmation dialog, and only the positive button opens the removal screen.
            if (JMADatabase.getInstance(getActivity()).isMandoAsociadoAsAdmin(clickedDevice.getDevice().getAddress()
                    .toLowerCase().replaceAll(":", ""), null)) {
                Utils.showTwoOptionDialog(getActivity(), null, getString(R.string.activarlicencias_borrarasociaciones_confirmdialog_message),
                        new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                if (which == AlertDialog.BUTTON_POSITIVE) {
                                    ActivityLauncher.launchRemoveAssociationsActivity(BusquedaBTFragment.this);
                                }
                            }
                        });
            } else {
                Utils.showErrorDialog(getActivity(), getString(R.string.activarlicencias_borrarasociaciones_error_not_admin), null);
            }
        } else if (accion == ACCION_CONSULTAR_ASOCIACIONES) {
            ActivityLauncher.launchCheckAssociationsActivity(this);
        } else if (accion == ACCION_CAMBIAR_MANDO) {
            // Opens the change screen, then pops this fragment off the back stack 300 ms later, so
            // it is gone when the user comes back.
            ActivityLauncher.launchCambiarMandoActivity(this, cambiarMandoOldDevice);
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }, 300);
        } else if (accion == ACCION_LEER_MEMORIAS) {
            ActivityLauncher.launchLeerMemoriaActivity(this);
        } else if (accion == ACCION_ANADIR_ADMINISTRADOR) {

            // Uses the same admin check as the removal branch: the address is normalised, and
            // non-admins get an error instead of the screen.
            if (JMADatabase.getInstance(getActivity()).isMandoAsociadoAsAdmin(clickedDevice.getDevice().getAddress()
                    .toLowerCase().replaceAll(":", ""), null)) {
                ActivityLauncher.launchAddAdminActivity(this);
            } else {
                Utils.showErrorDialog(getActivity(), getString(R.string.addadmin_error_not_admin), null);
            }

        } else if (accion == ACCION_HABILITAR_BOTONES) {

            // Enabling buttons is also limited to devices stored as admin, with the same address
            // normalisation.
            if (JMADatabase.getInstance(getActivity()).isMandoAsociadoAsAdmin(clickedDevice.getDevice().getAddress()
                    .toLowerCase().replaceAll(":", ""), null)) {
                ActivityLauncher.launchEnableButtonsActivity(this);
            } else {
                Utils.showErrorDialog(getActivity(), getString(R.string.enablebuttons_error_not_admin), null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both codes expect a READED_DEVICE parcel in the result and pass it to generarMandoSaved;
        // the second argument is true only for 10002. The cast needs the host to be a
        // DrawerActivity.
        if (requestCode == 10001 || requestCode == 10002) {
            if (resultCode == Activity.RESULT_OK) {

                JMAReadedButton device = data.<JMAReadedButton>getParcelableExtra("READED_DEVICE");
                (((DrawerActivity) getActivity())).generarMandoSaved(device, requestCode == 10002, false);
            }
        } else if (requestCode == 10003) {
            // For 10003 the counter value is copied into a new result Intent (0 if the extra is
            // missing), and the host activity finishes with the same result code.
            if (resultCode == Activity.RESULT_OK) {

                // The null check skips the forwarding if the fragment is no longer attached when
                // the result arrives.
                if (getActivity() != null) {
                    Intent i = new Intent();
                    i.putExtra("extras.countervalue", data.getIntExtra("extras.countervalue", 0));
                    getActivity().setResult(resultCode, i);
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, before the hint is set and the refresh loop starts.
        BTSingleton.removeDevicesFoundListExcept();

        // Each action gets its own hint. The three read actions share the read hint, and reset and
        // memory reading hide the helper image.
        if (accion == ACCION_GENERAR) {
            howTo.setText(R.string.listamandos_generate_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_COPIAR) {
            howTo.setText(R.string.listamandos_copy_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_LEER_MANDOS) {
            howTo.setText(R.string.listamandos_read_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_RESET) {
            howTo.setText(R.string.listamandos_reset_howto);
            howToImageview.setVisibility(View.GONE);
        } else if (accion == ACCION_FAAC_LEER) {
            howTo.setText(R.string.listamandos_read_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_SMINN_LEER) {
            howTo.setText(R.string.listamandos_read_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_BORRAR_ASOCIACIONES) {
            howTo.setText(R.string.listamandos_borrarasociaciones_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_CONSULTAR_ASOCIACIONES) {
            howTo.setText(R.string.activarlicencias_consultarasociaciones_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_CAMBIAR_MANDO) {
            howTo.setText(R.string.cambiarmando_howto);
            howToImageview.setVisibility(View.VISIBLE);
        } else if (accion == ACCION_LEER_MEMORIAS) {
            howTo.setText(R.string.listamandos_read_memories_howto);
            howToImageview.setVisibility(View.GONE);
        }

        // Creating the handler only once keeps later resumes on the same handler.
        if (handler == null)
            handler = new Handler();

        // Must be set before posting; otherwise, after a pause and resume, the first tick would
        // see false and stop at once.
        isFragmentResumed = true;

        // A self-posting runnable redraws the adapter every 100 ms, so devices added to the shared
        // list by the scanner show up. It stops posting as soon as the flag is false.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isFragmentResumed) {
                    listAdapter.notifyDataSetChanged();

                    handler.postDelayed(this, 100);
                }
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the redraw loop; a tick already posted runs once more, sees false and does not
        // post again.
        isFragmentResumed = false;
    }

    /**
     * Devices with firmware below 4 only get a manual-mode dialog whose button calls dfuClicked.
     * Newer devices go through a GATT sequence: connect, discover services, enable notifications,
     * activate, wait for the reply, send the command, and wait for the disconnect.
     */
    private void enableDFUModeOnDevice() {

        if (clickedDevice.getFirmwareVersion() < 4) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.actualizarmando_manualdfumodedialog_title)
                    .setMessage(R.string.actualizarmando_manualdfumodedialog_message)
                    .setPositiveButton(R.string.actualizarmando_manualdfumodedialog_button, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).dfuClicked();
                        }
                    }).show();
        } else {

            // Posted to the UI thread because this method also runs again from the GATT disconnect
            // callback, which is not on the main thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override public void run() {
                    Utils.showProgressDialog(getActivity(), getString(R.string.cargando), false);
                }
            });

            // autoConnect is false, so this asks for a direct connection now rather than waiting
            // for the device to show up.
            clickedDevice.getDevice().connectGatt(getActivity(), false, new BluetoothGattCallback() {

                // hasConnected tells a drop after a working link apart from a failed connect.
                // btStatus stays 0 until the first reply is handled and is then 1.
                boolean hasConnected = false;
                int btStatus = 0;

                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);
                    // Service discovery starts the chain; its callback enables notifications, and
                    // the descriptor write that follows triggers activation.
                    if (BluetoothGatt.STATE_CONNECTED == newState) {
                        Log.d("JMA", "Activar DFU - onConnectionStateChange conectado");
                        gatt.discoverServices();
                        hasConnected = true;

                    } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                        // After a working link ends, the GATT is closed, the progress dialog is
                        // hidden and dfuClicked runs on the UI thread.
                        if (hasConnected)
                            getActivity().runOnUiThread(new Runnable() {
                                @Override public void run() {
                                    gatt.disconnect();
                                    gatt.close();
                                    Utils.hideProgressDialog();
                                    ((MainActivity) getActivity()).dfuClicked();
                                }
                            });
                        else {
                            // If the link never came up, the GATT is closed and the whole method
                            // runs again. That repeats the firmware check and retries the
                            // connection with no retry limit.
                            gatt.close();
                            enableDFUModeOnDevice();
                        }
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    Log.d("JMA", "Activar DFU - onServicesDiscovered");
                    // The descriptor write started here completes in onDescriptorWrite, which
                    // sends the activation.
                    BTUtils.enableNotifications(gatt);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                    super.onCharacteristicWrite(gatt, characteristic, status);

                    Log.d("JMA", "Activar DFU - onCharacteristicWrite: " + BTUtils.bytesToHex(characteristic.getValue()));

                    // Each finished write sends the next bytes BTUtils still holds, but only
                    // before the first reply; once btStatus is 1, no more bytes are sent.
                    if (btStatus == 0 && BTUtils.areWritePendingBytes()) {
                        BTUtils.writeCharacteristic(gatt, BTUtils.getWritePendingBytes());
                    }

                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicChanged(gatt, characteristic);

                    Log.d("JMA", "Activar DFU - onCharacteristicChanged; value=" + BTUtils.bytesToHex(characteristic.getValue()));
                    if (btStatus == 0 && BTUtils.bytesToHex(characteristic.getValue()).endsWith("77")) { // respuesta 77: mando en modo multiusuario

                        // Hides the progress dialog and shows an error; accepting it leaves the
                        // screen through onBackPressed. btStatus stays 0 on this path.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override public void run() {
                                Utils.hideProgressDialog();
                                new AlertDialog.Builder(getActivity())
                                        .setMessage(R.string.device_multiuser_mode)
                                        .setTitle(R.string.error)
                                        .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                                            @Override public void onClick(DialogInterface dialog, int which) {
                                                getActivity().onBackPressed();
                                            }
                                        }).show();
                            }
                        });
                    } else if (btStatus == 0) {
                        // Any other first reply counts as success.
                        Log.d("JMA", "Activar DFU - mando activado");

                        // Set before sending, so later notifications and write completions are
                        // ignored and the single-byte command goes out only once.
                        btStatus = 1;
                        BTUtils.enviarComando(gatt, new byte[]{(byte) 0xf0});
                    }
                }

                @Override
                public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                    super.onDescriptorWrite(gatt, descriptor, status);

                    Log.d("JMA", "Lectura - onDescriptorWrite");

                    // Runs when the notification descriptor write completes, so the activation is
                    // sent only once the device can report back; its reply arrives in
                    // onCharacteristicChanged.
                    BTUtils.activarMando(gatt);
                }
            });
        }
    }

    /**
     * An inner task, so it reads clickedDevice when it runs, not when it is created. It saves the
     * update zip in the public Downloads folder and registers it with DownloadManager.
     */
    private class DownloadFileAsyncTask extends AsyncTask<Void, Integer, Boolean> {

        /**
         * The device's current firmware version, used as the key for getUpdateVersion in every
         * lookup below.
         */
        private int currentVersion;
        private Context context;

        public DownloadFileAsyncTask(int currentVersion) {
            this.currentVersion = currentVersion;
            // Keeps the application context for the background work; getActivity must be non-null
            // when the task is created.
            this.context = getActivity().getApplicationContext();
        }

        @Override
        protected Boolean doInBackground(Void... params) {

            try {

                // Any name other than M-BT is treated as SLIM here. For example, an M-BT device
                // whose update version is 5 gives ".../Download/BT_FW_MBT_5.zip".
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .getAbsolutePath() + "/" + "BT_FW_" + (clickedDevice.getDevice().getName().equalsIgnoreCase("M-BT") ?
                        "MBT_" + JMAPreferences.getCurrentServerMBTFirmwareVersion(context).getUpdateVersion
                                (currentVersion).getVersion() : "SLIM_" + JMAPreferences.getCurrentServerSLIMFirmwareVersion(context)
                                .getUpdateVersion(currentVersion).getVersion()) + ".zip";

                File file = new File(path);
                // The download URL is the base_url string followed by the update's filename.
                Utils.downloadFile(context.getString(R.string.base_url) + (clickedDevice.getDevice().getName().equalsIgnoreCase("M-BT") ?
                        JMAPreferences.getCurrentServerMBTFirmwareVersion(context).getUpdateVersion(currentVersion)
                                .getFilename() : JMAPreferences.getCurrentServerSLIMFirmwareVersion(context).getUpdateVersion
                        (currentVersion).getFilename()), file);

                // Registers the file already written to disk with the system download list, using
                // the same zip name, a description holding the version, the zip MIME type and its
                // current size, with a notification shown.
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.addCompletedDownload("BT_FW_" + (clickedDevice.getDevice().getName().equalsIgnoreCase("M-BT") ?
                        "MBT_" + JMAPreferences.getCurrentServerMBTFirmwareVersion(context).getUpdateVersion(currentVersion)
                                .getVersion() : "SLIM_" + JMAPreferences.getCurrentServerSLIMFirmwareVersion(context).getUpdateVersion
                        (currentVersion).getVersion()) + ".zip", "JMA firmware version " + (clickedDevice.getDevice().getName()
                        .equalsIgnoreCase("M-BT") ? JMAPreferences.getCurrentServerMBTFirmwareVersion(context).getUpdateVersion
                        (currentVersion).getVersion() : JMAPreferences.getCurrentServerSLIMFirmwareVersion(context).getUpdateVersion
                        (currentVersion).getVersion()), false, "application/zip", file.getAbsolutePath(), file.length(), true);

                return true;

            } catch (IOException e) {

                // Only an IOException is turned into false, which shows the download error dialog;
                // other exceptions are not caught here.
                return false;
            }

        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground.
            Utils.showProgressDialog(getActivity(), getString(R.string.actualizarmando_downloading), false);
        }

        @Override
        protected void onPostExecute(Boolean result) {

            // The dialog is hidden before the attachment check, so it closes even if the fragment
            // has left its activity.
            Utils.hideProgressDialog();
            if (getActivity() == null) return;

            if (result) {

                String message = "";

                // The message is filled only for M-BT or SLIM names; for any other name the dialog
                // shows an empty message.
                if (clickedDevice.getDevice().getName().equalsIgnoreCase("M-BT")) {
                    message = getString(R.string.actualizarmando_firmwaredownload_correct, "MBT", JMAPreferences.getCurrentServerMBTFirmwareVersion
                            (getActivity()).getUpdateVersion(currentVersion).getVersion());
                } else if (clickedDevice.getDevice().getName().equalsIgnoreCase("SLIM")) {
                    message = getString(R.string.actualizarmando_firmwaredownload_correct, "SLIM", JMAPreferences.getCurrentServerSLIMFirmwareVersion
                            (getActivity()).getUpdateVersion(currentVersion).getVersion());
                }

                new AlertDialog.Builder(getActivity())
                        .setMessage(message)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            // Accepting shows the Wi-Fi dialog, and its callback then starts
                            // enableDFUModeOnDevice.
                            Utils.showDisconnectWifiDialog(getActivity(), () -> enableDFUModeOnDevice());
                        }).show();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.error)
                        .setMessage(R.string.error_downloading_firmware)
                        .setPositiveButton(R.string.accept, (dialog, which) -> {
                            // On failure the dialog only closes; the user can tap the device again
                            // to retry.
                            dialog.dismiss();
                        }).show();
            }
        }
    }
}
