/*
 * Shows the licenses of one remote user on a device, and lets the person using the app remove a
 * license or invite another user. onCreate reads the user and device from the intent and lists
 * user.getLicenses() through JMAUserLicenseAdapter. A long press asks for confirmation. removeUser
 * then sends a remove-license request with the app user's email, token and app id. On success it
 * calls updateListaDeMandos, and only when that also succeeds does it drop the license from the
 * list and refresh the adapter. A RESULT_OK from any child activity is passed back and closes this
 * screen.
 */
package es.norvenor.app.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMAUserLicenseAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIRemoveLicenseResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.License;
import es.norvenor.app.model.RemoteUser;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class UserInvitationsActivity extends JMABaseActivity implements AdapterView.OnItemLongClickListener {

    public static final String EXTRA_USER = "EXTRA_USER";
    public static final String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static final int REQ_CODE = 20002;

    /**
     * Both are read from the intent in onCreate. The adapter is built on user's license list, so
     * removing an item from that list is what changes the screen.
     */
    RemoteUser user;
    JMASavedDevice device;

    @BindView(R.id.user_invitations_listview)
    ListView listView;

    JMAUserLicenseAdapter listAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_invitations);
        ButterKnife.bind(this);

        // getParcelableExtra returns null when the extra is absent, and user is used straight away
        // below.
        user = getIntent().getParcelableExtra(EXTRA_USER);
        device = getIntent().getParcelableExtra(EXTRA_DEVICE);

        listAdapter = new JMAUserLicenseAdapter(this, R.layout.row_license, user.getLicenses());
        listView.setAdapter(listAdapter);
        listView.setOnItemLongClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code is not checked, so any child that finishes with RESULT_OK passes that
        // result on and closes this screen too.
        if (resultCode == RESULT_OK) {

            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        // The toolbar menu button behaves like the system back button.
        onBackPressed();
    }

    @OnClick(R.id.toolbar_invite_user_icon)
    public void onInviteUserClicked() {
        ActivityLauncher.launchInviteUserActivity(this, device);
    }

    /**
     * position is captured for the confirm handler. Returning true marks the long press as
     * consumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_removeuserfromdevice_title)
                .setMessage(getString(R.string.dialog_removeuserfromdevice_message))
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which1) {
                        dialog.dismiss();
                        removeUser(position);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which1) {
                        dialog.dismiss();
                    }
                })
                .show();

        return true;
    }

    /**
     * position indexes user.getLicenses() and is used again after both server calls, so it must
     * still point at the same license by then.
     */
    private void removeUser(final int position) {

        // Shows a non-cancelable progress dialog that is hidden in the inner success callback.
        Utils.showProgressDialog(this, getString(R.string.cargando), false);

        License license = user.getLicenses().get(position);
        final User appUser = JMAPreferences.getUser(this);
        JmaApiService jmaApiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);

        // The arguments are the device language code, the fixed string "users", the signed-in
        // user's email and token, the app id and the license id as text.
        Call<APIRemoveLicenseResponse> call = jmaApiService.removeLicense(Locale.getDefault().getLanguage(), "users", appUser.getEmail(), appUser.getToken(), JMAPreferences.getIdApp(this), String.valueOf(license.getLicenseId()));

        call.enqueue(new JMACallback<APIRemoveLicenseResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIRemoveLicenseResponse> response) {
                updateListaDeMandos(appUser, new JMACallback<APIGetRemotesResponse>(UserInvitationsActivity.this) {
                    @Override
                    public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                        Utils.hideProgressDialog();
                        // The license leaves the local list only after both server calls succeed.
                        user.getLicenses().remove(position);
                        listAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
