/*
 * Shows the users of one saved device, which arrives in the launching Intent under DEVICE, and
 * lets the signed-in user add licenses, remove all associations or open a user's invitations. Each
 * onResume fetches the user list again, counts the non-admin users, fills the license summary and
 * rebuilds the list adapter. Adding a license chains asynchronous steps: check the typed code,
 * show its license count for confirmation, update the license for the device's MAC, then refresh
 * the remote list and button config and close. Removing all associations does a delete call and
 * then the same refresh-and-close. Each request made here sends the current language, the stored
 * user's email and token, and the app id.
 */
package es.norvenor.app.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMADeviceUserAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.DeleteAdminRequest;
import es.norvenor.app.api.requests.UpdateLicenseRequest;
import es.norvenor.app.api.responses.APICheckLicenseResponse;
import es.norvenor.app.api.responses.APIDeleteAdminResponse;
import es.norvenor.app.api.responses.APIGetRemoteUsersResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIUpdateLicenseResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.RemoteUser;
import es.norvenor.app.model.User;
import es.norvenor.app.ui.DialogAddLicenses;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteUsersActivity extends JMABaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra key under which the launcher passes the JMASavedDevice; onCreate reads it with
     * getParcelableExtra.
     */
    public static final String DEVICE = "DEVICE";

    /**
     * Device whose users are listed; its MAC identifies it in each API request, and its name and
     * license counts fill the header.
     */
    JMASavedDevice device;

    @BindView(R.id.remote_users_listview)
    ListView listView;
    @BindView(R.id.remote_users_licenses_device_name_textview)
    TextView deviceNameTextview;
    @BindView(R.id.remote_users_licenses_textview)
    TextView licensesTextview;

    /**
     * Last list returned by getRemoteUsers, shared by the adapter and onItemClick, which indexes
     * into it by row position; replaced on every onResume.
     */
    List<RemoteUser> users;
    JMADeviceUserAdapter listAdapter;

    /**
     * Confirm handler for the add-licenses dialog, running the check, confirm and update steps in
     * order, each one started only from the previous step's success callback.
     */
    private DialogAddLicenses.OnClickListener onAddLicenseClicked = new DialogAddLicenses.OnClickListener() {
        @Override
        public void onClick(View v) {
            final String licencia = getLicenseCode();

            // Only codes of exactly 24 characters are sent; any other length, empty included,
            // shows the missing-license dialog and no request is made.
            if (licencia.length() != 24) {
                Utils.showDialog(RemoteUsersActivity.this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_faltalicencia),
                        true, null);
            } else {
                // Non-cancelable progress dialog, hidden when the license check succeeds.
                Utils.showProgressDialog(RemoteUsersActivity.this, getString(R.string.cargando), false);
                final User user = JMAPreferences.getUser(RemoteUsersActivity.this);
                // First step: the server checks the typed code and reports how many licenses it
                // carries.
                Call<APICheckLicenseResponse> call = APIUtils.getRetrofitClient(RemoteUsersActivity.this).create(JmaApiService.class).checkLicense(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(RemoteUsersActivity.this), licencia);

                call.enqueue(new JMACallback<APICheckLicenseResponse>(RemoteUsersActivity.this) {
                    @Override
                    public void onSuccessResponse(final Response<APICheckLicenseResponse> response) {
                        Utils.hideProgressDialog();

                        // Second step: the count from the check response is shown, and the update
                        // runs from this dialog's listener.
                        Utils.showTwoOptionDialog(RemoteUsersActivity.this, getString(R.string.menu_aumentarlicencias),
                                getString(R.string.activarlicencias_numlicenciasactivas, response.body().getContent().getNumLicenses()),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                         final User user = JMAPreferences.getUser(RemoteUsersActivity.this);
                                         // Third step: applies the code to this device by MAC,
                                         // sending the checked count as a string, so 5 licenses
                                         // goes as "5".
                                         Call<APIUpdateLicenseResponse> call = APIUtils.getRetrofitClient(RemoteUsersActivity.this).create(JmaApiService.class).updateLicense(Locale.getDefault().getLanguage(), "users",
                                                user.getEmail(), user.getToken(), JMAPreferences.getIdApp(RemoteUsersActivity.this), licencia,new UpdateLicenseRequest(device.getMac(),String.valueOf(response.body().getContent().getNumLicenses())));

                                         call.enqueue(new JMACallback<APIUpdateLicenseResponse>(RemoteUsersActivity.this) {

                                             @Override
                                             public void onSuccessResponse(Response<APIUpdateLicenseResponse> response) {
                                                 // After the update, the stored remote list is
                                                 // refreshed first, then the button config, then a
                                                 // success dialog whose button closes this screen.
                                                 updateListaDeMandos(user, new JMACallback<APIGetRemotesResponse>(RemoteUsersActivity.this) {
                                                     @Override
                                                     public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                                                         updateButtonsConfig(user);
                                                         Utils.showDialog(RemoteUsersActivity.this, getString(R.string.menu_aumentarlicencias),
                                                                 getString(R.string.activarlicencias_licenciamarcadacorrectamente),
                                                                 true, new DialogInterface.OnClickListener() {
                                                                     @Override
                                                                     public void onClick(DialogInterface dialog, int which) {
                                                                         dialog.dismiss();
                                                                         finish();
                                                                     }
                                                                 });
                                                     }
                                                 });

                                             }
                                         });
                                    }
                                });
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_remote_users);
        ButterKnife.bind(this);

        // Read once; onResume and every request use this device.
        device = getIntent().getParcelableExtra(DEVICE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Non-cancelable progress dialog, hidden at the start of the success callback.
        Utils.showProgressDialog(this, getString(R.string.cargando), false);
        User user = JMAPreferences.getUser(this);
        Call<APIGetRemoteUsersResponse> call = APIUtils.getRetrofitClient(this).create(JmaApiService.class).getRemoteUsers(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this), device.getMac());
        call.enqueue(new JMACallback<APIGetRemoteUsersResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIGetRemoteUsersResponse> response) {
                Utils.hideProgressDialog();

                // A null body gives an empty list, so the count, summary and adapter still work
                // with zero rows.
                if(response.body() != null){
                    users = response.body().getContent();
                }
                else{
                    users = new ArrayList<>();
                }

                // Counts non-admin users only; for users [admin, A, B] the result is 2.
                int associatedUsers = 0;

                for(RemoteUser usuario : users){
                    if(!usuario.isAdmin())
                        associatedUsers++;
                }

                // Remove-all is enabled only while at least one non-admin user exists.
                findViewById(R.id.invitaciones_removeall).setEnabled(associatedUsers > 0);

                deviceNameTextview.setText(device.getName());
                // The summary's first value is licenses minus invitations, so 10 licenses with 3
                // invitations gives 7, followed by the non-admin count and the invitation count;
                // the string resource is rendered as HTML.
                licensesTextview.setText(Html.fromHtml(getString(R.string.remoteusers_label_used_licenses, device.getNumLicenses() - device.getNumInvitations(), associatedUsers, device.getNumInvitations())));

                // A new adapter on every resume means that returning from the invite or
                // invitations screens shows fresh data.
                listAdapter = new JMADeviceUserAdapter(RemoteUsersActivity.this, R.layout.row_deviceuser, users);
                listView.setAdapter(listAdapter);
                listView.setOnItemClickListener(RemoteUsersActivity.this);
            }
        });
    }

    @OnClick(R.id.toolbar_invite_user_icon)
    public void onInviteUserClicked(){
        ActivityLauncher.launchInviteUserActivity(this, device);
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed(){
        // The toolbar menu button behaves as back.
        onBackPressed();
    }

    @OnClick(R.id.remote_users_licenses_textview)
    public void onShowLicensesInfoClicked(){
        // Licenses info dialog; Accept only closes it, while the negative button also opens the
        // user area.
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title_licenses_info)
                .setMessage(getString(R.string.alert_message_licenses_info))
                .setPositiveButton(R.string.accept, null)
                .setNegativeButton(R.string.userArea, (dialog, which) -> {
                    dialog.dismiss();
                    ActivityLauncher.openUserArea(this);
                })
                .show ();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position maps straight into users because the adapter was built from this same
        // list.
        RemoteUser user = users.get(position);

        // Admin rows do nothing when tapped.
        if(!user.isAdmin())
            ActivityLauncher.launchUserInvitationsActivity(this, device, user);
    }

    @OnClick(R.id.invitaciones_add_licenses)
    public void onAddLicensesClicked(){
        // The dialog's confirm button runs onAddLicenseClicked.
        new DialogAddLicenses(this, onAddLicenseClicked).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any started activity that returns RESULT_OK closes this screen too, whatever the request
        // code.
        if(resultCode == RESULT_OK)
            finish();
    }

    @OnClick(R.id.invitaciones_removeall)
    public void onRemoveLicensesClicked(){
        Utils.showTwoOptionDialog(this, getString(R.string.invitations_remove_all), getString(R.string.invitations_remove_all_confirmation),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener also receives the negative button, which must do nothing.
                        if(which == DialogInterface.BUTTON_NEGATIVE)
                            return;

                        Utils.showProgressDialog(RemoteUsersActivity.this, getString(R.string.cargando), false);
                        JmaApiService apiService = APIUtils.getRetrofitClient(RemoteUsersActivity.this).create(JmaApiService.class);
                        // The request names only the device MAC, with null as its second value, so
                        // it applies to the whole device rather than one user.
                        DeleteAdminRequest request = new DeleteAdminRequest(device.getMac(), null);
                        final User user = JMAPreferences.getUser(RemoteUsersActivity.this);
                        Call<APIDeleteAdminResponse> call = apiService.deleteLicenses(Locale.getDefault().getLanguage(),"users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(RemoteUsersActivity.this), request);
                        call.enqueue(new JMACallback<APIDeleteAdminResponse>(RemoteUsersActivity.this, false){
                            @Override
                            public void onSuccessResponse(Response<APIDeleteAdminResponse> response) {
                                // Same refresh order as after a license update: remote list,
                                // button config, then the dialog that closes this screen.
                                updateListaDeMandos(user, new JMACallback<APIGetRemotesResponse>(RemoteUsersActivity.this) {
                                    @Override
                                    public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                                        updateButtonsConfig(user);
                                        Utils.showDialog(RemoteUsersActivity.this, null, getString(R.string.activarlicencias_borrarasociaciones_success),
                                                false, new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        finish();
                                                    }
                                                });
                                    }
                                });
                            }
                        });
                    }
                });
    }

}
