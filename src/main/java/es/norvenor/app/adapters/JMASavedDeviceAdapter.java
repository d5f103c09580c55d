/*
 * Lists the devices saved on the phone and handles the actions on each row: editing name and icon,
 * opening configuration, users or permission info, choosing button positions, deleting, and asking
 * to change a device. The mode is fixed at construction. In button-selecting mode every click
 * opens a dialog that assigns button positions for numSelectingButton, and the per-row action
 * buttons are hidden; otherwise clicks are dispatched by view id. Each row and its action views
 * carry their device as a tag, which onClick and onLongClick read back. Deletes change the local
 * database and reload the list only in the server success callback.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import es.norvenor.app.R;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.DeleteAdminRequest;
import es.norvenor.app.api.requests.DeleteInviteUserRequest;
import es.norvenor.app.api.requests.UpdateAdminRequest;
import es.norvenor.app.api.responses.APIDeleteAdminResponse;
import es.norvenor.app.api.responses.APIDeleteInviteUserResponse;
import es.norvenor.app.api.responses.APIUpdateAdminResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.License;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.ui.DialogAssociateDevice;
import es.norvenor.app.ui.DialogSelectDeviceButton;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class JMASavedDeviceAdapter extends ArrayAdapter<JMASavedDevice> implements
        View.OnClickListener, View.OnLongClickListener {

    /**
     * Same list given to the superclass, so clearing and refilling it here changes what the
     * adapter shows once notifyDataSetChanged is called.
     */
    private List<JMASavedDevice> items = null;
    /**
     * Fixed for the adapter's lifetime; decides whether rows show action buttons and what a click
     * does.
     */
    private boolean isSelectingButtonMode;
    /**
     * Button number passed to the selection dialog and used as the key for the stored connection
     * mode.
     */
    private int numSelectingButton;
    private Activity activity;
    /**
     * Receives the device when the change option is chosen from the long-press menu.
     */
    private ChangeDeviceDelegate delegate;


    public JMASavedDeviceAdapter(Activity activity, int textViewResourceId, List<JMASavedDevice> items,
                                 boolean isSelectingButtonMode, int numSelectingButton, ChangeDeviceDelegate delegate) {
        super(activity, textViewResourceId, items);
        this.activity = activity;
        this.items = items;
        this.isSelectingButtonMode = isSelectingButtonMode;
        this.numSelectingButton = numSelectingButton;
        this.delegate = delegate;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.row_saveddevice, null);
        }
        // getItem is ArrayAdapter's and reads the same list as items.
        final JMASavedDevice device = getItem(position);
        if (device != null) {
            TextView nameTextView = view.findViewById(R.id.row_saveddevice_name);
            nameTextView.setText(device.getName());
            TextView freeLicensesTextView = view.findViewById(R.id.row_saveddevice_num_free_licenses);
            // Free licenses are total licenses minus invitations; for example, 5 licenses with 2
            // invitations shows 3.
            freeLicensesTextView.setText(activity.getString(R.string.licencias_libres, device.getNumLicenses() - device.getNumInvitations()));

            // Tags and listeners are set on every bind because rows are recycled, so a reused row
            // reports the device it now shows, not the previous one.
            view.setTag(device);
            view.setOnLongClickListener(this);
            view.setOnClickListener(this);
            view.findViewById(R.id.row_saveddevice_namecontainer).setTag(device);
            view.findViewById(R.id.row_saveddevice_namecontainer).setOnClickListener(this);
            view.findViewById(R.id.row_saveddevice_namecontainer).setOnLongClickListener(this);

            // Admins get the edit, share and users buttons and no info button; other users get
            // only the info button. Each button is tagged with the device and uses this adapter as
            // its listener.
            if (!isSelectingButtonMode) {
                view.findViewById(R.id.row_saveddevice_edit).setVisibility(device.isAdmin() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.row_saveddevice_edit).setTag(device);
                view.findViewById(R.id.row_saveddevice_edit).setOnClickListener(this);
                view.findViewById(R.id.row_saveddevice_share).setVisibility(device.isAdmin() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.row_saveddevice_share).setTag(device);
                view.findViewById(R.id.row_saveddevice_share).setOnClickListener(this);
                view.findViewById(R.id.row_saveddevice_users).setVisibility(device.isAdmin() ? View.VISIBLE : View.GONE);
                view.findViewById(R.id.row_saveddevice_users).setTag(device);
                view.findViewById(R.id.row_saveddevice_users).setOnClickListener(this);
                view.findViewById(R.id.row_saveddevice_info).setVisibility(device.isAdmin() ? View.GONE : View.VISIBLE);
                view.findViewById(R.id.row_saveddevice_info).setTag(device);
                view.findViewById(R.id.row_saveddevice_info).setOnClickListener(this);
            } else {
                // Selecting mode hides all four action buttons, so only the row and the name area
                // react.
                view.findViewById(R.id.row_saveddevice_edit).setVisibility(View.GONE);
                view.findViewById(R.id.row_saveddevice_share).setVisibility(View.GONE);
                view.findViewById(R.id.row_saveddevice_users).setVisibility(View.GONE);
                view.findViewById(R.id.row_saveddevice_info).setVisibility(View.GONE);
            }

            ImageView imageView = view.findViewById(R.id.row_saveddevice_deviceicon);
            imageView.setImageResource(device.getIconResource());

            // ocultamos siempre el boton de compartir
            view.findViewById(R.id.row_saveddevice_share).setVisibility(View.GONE);
        }
        return view;
    }


    @Override
    public void onClick(View view) {
        // Works for every view this adapter listens to, since getView tagged each of them with its
        // device.
        final JMASavedDevice device = (JMASavedDevice) view.getTag();
        // The mode check comes before the id switch, so in selecting mode both the row and the
        // name container open the button dialog.
        if (isSelectingButtonMode) {
            DialogSelectDeviceButton dialog = new DialogSelectDeviceButton(activity, device, numSelectingButton,
                    JMAPreferences.getConnectionMode(activity, numSelectingButton),
                    new DialogSelectDeviceButton.SelectButtonOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies all four button positions from the dialog's device into this
                            // one and saves it. It then stores the connection type chosen for this
                            // button number and leaves the screen.
                            device.setPosicion_b1(getDevice().getPosicion_b1());
                            device.setPosicion_b2(getDevice().getPosicion_b2());
                            device.setPosicion_b3(getDevice().getPosicion_b3());
                            device.setPosicion_b4(getDevice().getPosicion_b4());
                            JMADatabase.getInstance(activity).updateMandoAsociado(device);
                            JMAPreferences.setConnectionMode(activity, numSelectingButton, getConnectionType());
                            activity.onBackPressed();
                        }
                    });
            dialog.show();
        } else {
            switch (view.getId()) {
                case R.id.row_saveddevice_edit:
                    DialogAssociateDevice dialogAssociateDevice = new DialogAssociateDevice(activity, device,
                            true, new DialogAssociateDevice.SetIdOnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only the accept button saves; other clicks in the dialog leave the
                            // device unchanged.
                            if (view.getId() == R.id.dialog_associatedevice_accept) {
                                device.setIcon(getDevice().getIcon());
                                device.setName(getDevice().getName());
                                JMADatabase.getInstance(activity).updateMandoAsociado(device);
                                // Reloads everything from the database instead of patching the one
                                // item. The list is cleared in place because it backs the adapter;
                                // this reload passes false where the deletes pass true.
                                items.clear();
                                items.addAll(JMADatabase.getInstance(activity)
                                        .getAllMandosAsociados(false));
                                notifyDataSetChanged();
                                // The server update runs after the local save and sends only the
                                // MAC and the name.
                                updateRemoteOnServer(device);
                            }
                        }
                    });
                    dialogAssociateDevice.show();
                    break;
                case R.id.row_saveddevice_share:
                    if (device.isAdmin()) {
                        ActivityLauncher.launchAddPermissionActivity(activity, device);
                    } else {
                        Utils.showErrorDialog(activity, activity.getString(R.string.debes_ser_admin), null);
                    }
                    break;
                case R.id.row_saveddevice_namecontainer:
                    // Only type 1 devices react to a tap on the name. Admins open the
                    // configuration, other users get an error dialog, and any other type does
                    // nothing.
                    if (device.getType() == 1) {
                        if (device.isAdmin())
                            ActivityLauncher.launchConfigureRCVActivity(activity, device);
                        else
                            Utils.showErrorDialog(activity, activity.getString(R.string.debes_ser_admin_rcv), null);
                    }
                    break;
                case R.id.row_saveddevice_users:
                    ActivityLauncher.launchRemoteUsersActivity(activity, device);
                    break;
                case R.id.row_saveddevice_info:
                    // The number of stored licenses for the same MAC picks the message. More than
                    // one shows the permission details. A single license with all five schedule
                    // fields null counts as permanent; otherwise its schedule is shown.
                    List<JMASavedDevice> licenses = JMADatabase.getInstance(activity).getAllLicensesByMac(device.getMac());
                    if (licenses.size() > 1) { // Mando con varias licencias
                        Utils.showDialog(activity, activity.getString(R.string.remote_info_title), Utils.getPermissionMessage(activity, device), true, null);
                    } else if (device.getDateInit() == null && device.getDateEnd() == null && device.getTimeInit() == null
                            && device.getTimeEnd() == null && device.getWeekdays() == null) { // Permiso normal permanente
                        Utils.showDialog(activity, activity.getString(R.string.remote_info_title), activity.getString(R.string.remote_info_permanent_message), true, null);
                    } else { // Permiso normal no permanente
                        Utils.showDialog(activity, activity.getString(R.string.remote_info_title), Utils.getPermissionMessage(activity, device), true, null);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        final JMASavedDevice device = (JMASavedDevice) view.getTag();

        // Admins outside selecting mode get both delete and change options; everyone else gets
        // only delete.
        if (device.isAdmin() && !isSelectingButtonMode) {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.dialog_seleccione_accion_mando))
                    .setPositiveButton(R.string.dialog_seleccione_accion_mando_eliminar,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onDeleteRemoteSelected(device);
                                }
                            })
                    .setNegativeButton(R.string.dialog_seleccione_accion_mando_cambiar,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onChangeDeviceSelected(device);
                                }
                            }).show();
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.dialog_seleccione_accion_mando))
                    .setPositiveButton(R.string.dialog_seleccione_accion_mando_eliminar,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    onDeleteRemoteSelected(device);
                                }
                            }).show();
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        return true;
    }

    /**
     * Asks for confirmation showing the device name. On accept the user's role picks the server
     * call: admins remove the association, invited users remove their invitation.
     */
    private void onDeleteRemoteSelected(final JMASavedDevice device) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.dialog_eliminarmando_message, device.getName()))
                .setTitle(R.string.dialog_eliminarmando_title)
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (device.isAdmin()) {
                            deleteAsociacionFromServer(device);
                        } else {
                            deleteInvitedDeviceFromServer(device);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Passes the device to the delegate given to the constructor; the adapter does nothing else
     * with this choice.
     */
    private void onChangeDeviceSelected(JMASavedDevice device) {
        delegate.onChangeDeviceSelected(device);
    }

    /**
     * Sends the MAC and the device id to the admin delete endpoint. Each request also carries the
     * default locale's language code, the literal "users", the stored user's email and token, and
     * the app id.
     */
    private void deleteAsociacionFromServer(final JMASavedDevice device) {
        Utils.showProgressDialog(activity, activity.getString(R.string.guardando), false);
        JmaApiService service = APIUtils.getRetrofitClient(activity).create(JmaApiService.class);
        DeleteAdminRequest deleteAdminRequest = new DeleteAdminRequest(device.getMac(), device.getID());
        User user = JMAPreferences.getUser(activity);
        Call<APIDeleteAdminResponse> call = service.deleteAdmin(Locale.getDefault().getLanguage(),
                "users", user.getEmail(), user.getToken(),
                JMAPreferences.getIdApp(activity), deleteAdminRequest);
        // The request runs asynchronously. The local row is deleted and the list reloaded only in
        // the success callback, so the device stays listed until then.
        call.enqueue(new JMACallback<APIDeleteAdminResponse>(activity) {
            @Override
            public void onSuccessResponse(Response<APIDeleteAdminResponse> response) {
                JMADatabase.getInstance(activity).deleteMandoAsociado(device);
                items.clear();
                items.addAll(JMADatabase.getInstance(activity)
                        .getAllMandosAsociados(true));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Same flow as the admin delete, but the request carries only the MAC.
     */
    private void deleteInvitedDeviceFromServer(final JMASavedDevice device) {
        Utils.showProgressDialog(activity, activity.getString(R.string.guardando), false);
        JmaApiService service = APIUtils.getRetrofitClient(activity).create(JmaApiService.class);
        DeleteInviteUserRequest deleteInviteUserRequest = new DeleteInviteUserRequest(device.getMac());
        User user = JMAPreferences.getUser(activity);
        Call<APIDeleteInviteUserResponse> call = service.deleteInviteUser(Locale.getDefault().getLanguage(),
                "users", user.getEmail(), user.getToken(),
                JMAPreferences.getIdApp(activity), deleteInviteUserRequest);
        call.enqueue(new JMACallback<APIDeleteInviteUserResponse>(activity) {
            @Override
            public void onSuccessResponse(Response<APIDeleteInviteUserResponse> response) {
                JMADatabase.getInstance(activity).deleteMandoAsociado(device);
                items.clear();
                items.addAll(JMADatabase.getInstance(activity)
                        .getAllMandosAsociados(true));
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Pushes the current name for the device's MAC. The success handler is empty, so nothing in
     * the list changes when the reply arrives.
     */
    public void updateRemoteOnServer(final JMASavedDevice device) {
        Utils.showProgressDialog(activity, activity.getString(R.string.guardando), false);
        JmaApiService service = APIUtils.getRetrofitClient(activity).create(JmaApiService.class);
        UpdateAdminRequest updateAdminRequest = new UpdateAdminRequest(device.getMac(), device.getName());
        User user = JMAPreferences.getUser(activity);
        Call<APIUpdateAdminResponse> call = service.updateAdmin(Locale.getDefault().getLanguage(),
                "users", user.getEmail(), user.getToken(),
                JMAPreferences.getIdApp(activity), updateAdminRequest);
        call.enqueue(new JMACallback<APIUpdateAdminResponse>(activity) {
            @Override
            public void onSuccessResponse(Response<APIUpdateAdminResponse> response) {
            }
        });
    }


    /**
     * Implemented by whoever builds the adapter, to handle the change-device option from the
     * long-press menu.
     */
    public interface ChangeDeviceDelegate {

        void onChangeDeviceSelected(JMASavedDevice device);
    }
}
