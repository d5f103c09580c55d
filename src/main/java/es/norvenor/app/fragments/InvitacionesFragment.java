/*
 * Shows the license invitations the stored user has received and lets the user accept or reject
 * one. Creating the view clears the app's notifications and starts getLicenses, whose success
 * handler fills the list and only then registers this fragment as the row click listener. A tap
 * opens a two-option dialog that calls aceptarLicencia or cancelarLicencia with the tapped
 * license. Both send it to the API and reload the list on success. Accepting also asks the host
 * activity, which must be a JMABaseActivity, to refresh its remotes and then its button
 * configuration.
 */
package es.norvenor.app.fragments;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMALicenseAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.responses.APIAcceptLicenseResponse;
import es.norvenor.app.api.responses.APIGetLicensesResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.api.responses.APIRejectLicenseResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.License;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class InvitacionesFragment extends Fragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview_invitaciones) ListView listView;

    /**
     * The last list received from the server, replaced on every reload; onItemClick indexes it by
     * row position.
     */
    ArrayList<License> licenses;
    JMALicenseAdapter listAdapter;

    public InvitacionesFragment() {
    }

    public static InvitacionesFragment getInstance() {
        return new InvitacionesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.invitaciones_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // NotificationManager.cancelAll removes every notification this app has posted, not only
        // invitation ones.
        NotificationManager manager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();

        // Runs each time the view is created, so returning to this screen always refetches the
        // invitations.
        this.getLicenses();

        return rootView;
    }

    private void getLicenses() {

        Utils.showProgressDialog(getActivity(),getString(R.string.cargando), false);

        JmaApiService api = APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class);
        User user = JMAPreferences.getUser(getActivity());
        // Each request sends the device language code from Locale (for example "es"), the literal
        // "users", the stored user's email and token, and the app id.
        Call<APIGetLicensesResponse> responseCall = api.getLicenses(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(getActivity()));
        responseCall.enqueue(new JMACallback<APIGetLicensesResponse>(getActivity()) {
            @Override
            public void onSuccessResponse(Response<APIGetLicensesResponse> response) {
                // A new adapter is built over the new list, so the rows and the licenses field
                // always describe the same data.
                licenses = response.body().getContent();

                listAdapter = new JMALicenseAdapter(InvitacionesFragment.this.getActivity(), R.layout.row_license, licenses);

                listView.setAdapter(listAdapter);
                // The click listener is set only after a successful load, so onItemClick never
                // runs while licenses is still null.
                listView.setOnItemClickListener(InvitacionesFragment.this);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight into licenses because the adapter was built on this same list.
        final License license = licenses.get(position);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button accepts; any other button value from the dialog leads
                // to rejection.
                if (which==DialogInterface.BUTTON_POSITIVE) {
                    aceptarLicencia(license);
                } else {
                    cancelarLicencia(license);
                }
            }
        };
        Utils.showTwoOptionDialog(getActivity(),null, getString(R.string.popup_aceptar_cancelar_licencia_message), getString(R.string.popup_aceptar_licencia_button), getString(R.string.popup_cancelar_licencia_button), listener);
    }

    private void aceptarLicencia(License license) {

        Utils.showProgressDialog(getActivity(),getString(R.string.cargando), false);

        JmaApiService api = APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class);
        User user = JMAPreferences.getUser(getActivity());
        // Same parameters as the list request, plus the id of the chosen license.
        Call<APIAcceptLicenseResponse> responseCall = api.acceptLicense(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(getActivity()), license.getLicenseId());
        responseCall.enqueue(new JMACallback<APIAcceptLicenseResponse>(getActivity()) {
            @Override
            public void onSuccessResponse(Response<APIAcceptLicenseResponse> response) {
                Utils.showDialog(InvitacionesFragment.this.getActivity(),getString(R.string.menu_invitations), getString(R.string.invitation_accepted),true, null);

                // Tenemos que refrescar la lista de mandos compartidos y el menú de configuraciones...
                ((JMABaseActivity)InvitacionesFragment.this.getActivity()).updateListaDeMandos(JMAPreferences.getUser(InvitacionesFragment.this.getActivity()), new JMACallback<APIGetRemotesResponse>(InvitacionesFragment.this.getActivity()) {
                    // The button configuration is updated only after the remotes refresh succeeds.
                    @Override
                    public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                        ((JMABaseActivity)InvitacionesFragment.this.getActivity()).updateButtonsConfig(JMAPreferences.getUser(InvitacionesFragment.this.getActivity()));
                    }
                });
                // Enqueued right after the remotes refresh starts, without waiting for it, so the
                // list reload and that refresh run independently.
                getLicenses();
            }
        });
    }

    private void cancelarLicencia(License license) {

        Utils.showProgressDialog(getActivity(),getString(R.string.cargando), false);

        JmaApiService api = APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class);
        User user = JMAPreferences.getUser(getActivity());
        // Rejection sends the same parameters as acceptance but refreshes neither the remotes nor
        // the buttons.
        Call<APIRejectLicenseResponse> responseCall = api.rejectLicense(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(getActivity()), license.getLicenseId());
        responseCall.enqueue(new JMACallback<APIRejectLicenseResponse>(getActivity()) {
            @Override
            public void onSuccessResponse(Response<APIRejectLicenseResponse> response) {
                Utils.showDialog(InvitacionesFragment.this.getActivity(),getString(R.string.menu_invitations), getString(R.string.invitation_rejected),true, null);

                // Reloads so the answered invitation reflects the server's current list.
                getLicenses();
            }
        });
    }
}
