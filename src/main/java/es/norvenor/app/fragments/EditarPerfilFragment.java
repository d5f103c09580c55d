/*
 * Lets the signed-in user change their password, country and phone number, and links to the PIN
 * and account-deletion flows. onCreateView builds the API service, fills the form from the user
 * stored in JMAPreferences and starts an asynchronous country request that fills the spinner. The
 * save handler cannot send anything until that request has succeeded, because it needs a selected
 * country. Save and delete both send the stored email, token and app id. After a successful save,
 * the stored user and license are replaced with the values the server returns.
 */
package es.norvenor.app.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import es.norvenor.app.R;
import es.norvenor.app.adapters.CountryAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.EditProfileRequest;
import es.norvenor.app.api.responses.APICountriesResponse;
import es.norvenor.app.api.responses.APIEditProfileResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Response;

public class EditarPerfilFragment extends Fragment {

    @BindView(R.id.editarperfil_edittext_email)
    EditText emailEdittext;
    @BindView(R.id.editarperfil_edittext_password)
    EditText passwordEdittext;
    @BindView(R.id.editarperfil_edittext_newpassword)
    EditText newPasswordEdittext;
    @BindView(R.id.editarperfil_edittext_newpassword_confirm)
    EditText confirmNewPasswordEdittext;
    @BindView(R.id.editarperfil_spinner_country)
    Spinner paisesSpinner;
    @BindView(R.id.editarperfil_edittext_user_phone)
    EditText phoneNumberEdittext;
    @BindView(R.id.editarperfil_edit_pincode)
    TextView editPinCodeTextview;
    /**
     * Created in onCreateView and used by all three requests, so it is null until the view has
     * been created.
     */
    private JmaApiService apiService;

    /**
     * Replaced with a new adapter every time the country list arrives.
     */
    private CountryAdapter countryAdapter;

    public static EditarPerfilFragment getInstance(){
        return new EditarPerfilFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.editarperfil_fragment, container, false);
        this.apiService = APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class);

        ButterKnife.bind(this, view);

        // Only the email and phone number are filled in; the three password fields start empty, so
        // the user must retype the current password on every save.
        emailEdittext.setText(JMAPreferences.getUser(getActivity()).getEmail());
        passwordEdittext.setText("");
        newPasswordEdittext.setText("");
        confirmNewPasswordEdittext.setText("");

        // The PIN link is shown only when the string resource type equals "users"; otherwise it is
        // GONE and takes no space.
        editPinCodeTextview.setVisibility(getString(R.string.type).equals("users") ? View.VISIBLE : View.GONE);
        // OR-ing the underline bit into the current flags keeps any flags already set.
        editPinCodeTextview.setPaintFlags(editPinCodeTextview.getPaintFlags() |   Paint.UNDERLINE_TEXT_FLAG);

        // A stored phone number of null is shown as an empty field rather than the text "null".
        phoneNumberEdittext.setText(JMAPreferences.getUser(getActivity()).getPhoneNumber() != null?JMAPreferences.getUser(getActivity()).getPhoneNumber():"");

        // The spinner stays empty until this request succeeds, and until then onSaveClicked
        // returns without doing anything.
        populateCountries();

        return view;
    }

    private void populateCountries() {
        this.apiService.getCountriesList()
                .enqueue(new JMACallback<APICountriesResponse>(getActivity()) {
                    @Override
                    public void onSuccessResponse(Response<APICountriesResponse> response) {
                        countryAdapter = new CountryAdapter(getActivity(),
                                R.layout.spinner_item_country,
                                response.body().getContent());

                        paisesSpinner.setAdapter(countryAdapter);
                        // indexOf finds the list entry equal to a Country built from an empty
                        // first argument and the stored country, so the match depends on how
                        // Country.equals compares; if nothing matches, indexOf gives -1.
                        paisesSpinner.setSelection(response.body().getContent().indexOf(new APICountriesResponse.Country("", JMAPreferences.getUser(getActivity()).getCountry())));
                    }
                });
    }


    @OnClick(R.id.editarperfil_save_button)
    public void onSaveClicked(){
        // The stored user is read on each click, so the request uses the latest token saved by an
        // earlier successful edit.
        User user = JMAPreferences.getUser(getActivity());


        String currentPassword = passwordEdittext.getText().toString();
        String newPassword = newPasswordEdittext.getText().toString();
        String confirmNewPassword = confirmNewPasswordEdittext.getText().toString();
        APICountriesResponse.Country selectedCountry = (APICountriesResponse.Country)paisesSpinner.getSelectedItem();
        // There is no selected item while the country list has not loaded, and in that case the
        // click is ignored without any message.
        if (selectedCountry == null) {
            return;
        }
        String selectedCountryCode = selectedCountry.getCode();
        String phoneNumber = phoneNumberEdittext.getText().toString();


        // Without an international prefix, use the dialling code of the SIM's country (or the locale's)
        if (!phoneNumber.startsWith("+")) {
            String regionCode;
            TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String locale = Locale.getDefault().getCountry();

            // The SIM's ISO code is upper-cased before the lookup, and the default locale's
            // country is used when the SIM reports none. For example, with "es" and typed
            // "612345678", regionCode becomes "ES".
            if (!TextUtils.isEmpty(telephonyManager.getSimCountryIso())) {
                regionCode = telephonyManager.getSimCountryIso().toUpperCase();
            }else {
                regionCode = locale;
            }
            // libphonenumber returns the calling code for the region (34 for "ES"), which gives
            // "+34 612345678". An unknown region returns 0.
            int countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(regionCode);
            phoneNumber = "+" + countryCode + " "+phoneNumber ;
        }

        // Only the first failing check, in this order, shows its dialog; the method then returns
        // and no request is sent.
        if(currentPassword.isEmpty()){
            Utils.showDialog(getActivity(), getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_faltapassword), true, null);
            return;
        }else if(newPassword.isEmpty()){
            Utils.showDialog(getActivity(), getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_faltapasswordnueva), true, null);
            return;
        }else if(confirmNewPassword.isEmpty()){
            Utils.showDialog(getActivity(), getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_faltapasswordnuevadosveces), true, null);
            return;
        }else if(!confirmNewPassword.equals(newPassword)){
            Utils.showDialog(getActivity(), getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_passwordnocoincide), true, null);
            return;
        }else if (phoneNumber.isEmpty() || !Utils.isPhoneNumberValid(phoneNumber)) {
            Utils.showDialog(getActivity(), getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_phoneinvalid), true, null);
            return;
        }

        // Both the current and the new password are sent with the selected country code and the
        // normalised phone number.
        EditProfileRequest request = new EditProfileRequest(currentPassword,
                newPassword,
                selectedCountryCode,
                Utils.getCustomizationName(getActivity()),
                phoneNumber);

        apiService.editProfile(Locale.getDefault().getLanguage(),
                    "users",
                    user.getEmail(),
                    user.getToken(),
                    JMAPreferences.getIdApp(getActivity()),
                    request)
                .enqueue(new JMACallback<APIEditProfileResponse>(getActivity()) {

                    @Override
                    public void onSuccessResponse(Response<APIEditProfileResponse> response) {
                        // The stored user is rebuilt entirely from the response, including its
                        // token, so later requests use whatever token the server returned.
                        APIEditProfileResponse.Content content = response.body().getContent();
                        JMAPreferences.setUser(getActivity(), new User(content.getId(), content.getEmail(), content.getCountry(), content.getToken(), content.getPhoneNumber()));
                        JMAPreferences.setUserLicense(getActivity(), content.getLicense());
                        Utils.showDialog(getActivity(), getString(R.string.editarperfil_success_title), getString(R.string.editarperfil_success_message), true,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Pressing the success dialog's button leaves this screen
                                        // through the activity's back handling.
                                        getActivity().onBackPressed();
                                    }
                                });
                    }
                });
    }


    @OnClick(R.id.editarperfil_edit_pincode)
    public void onEditPinCodeClicked() {
        // Adding to the back stack lets EditarPinFragment return here with popBackStack.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, EditarPinFragment.getInstance())
                .addToBackStack(null)
                .commit();
    }

    @OnClick(R.id.editarperfil_delete_account_button)
    public void onDeleteAccountClicked() {
        // Nothing is sent until the positive button is pressed; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.editarperfil_delete_accoun_confirmation_message)
                .setTitle(R.string.editarperfil_delete_account)
                .setPositiveButton(R.string.accept, (dialog, which) -> onDeleteAccountConfirmed())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Only a successful reply logs out and opens login. JMACallback shows error replies and network
     * failures.
     */
    private void onDeleteAccountConfirmed() {
        User user = JMAPreferences.getUser(getActivity());
        apiService.deleteAccount(
                Locale.getDefault().getLanguage(),
                "users",
                user.getEmail(),
                user.getToken(),
                JMAPreferences.getIdApp(getActivity()))
                .enqueue(new JMACallback<Void>(getActivity()) {
                    @Override
                    public void onSuccessResponse(Response<Void> response) {
                        // The stored session is cleared before the login screen opens.
                        Utils.logout(getActivity());
                        ActivityLauncher.launchLoginActivity(getActivity());
                    }
                });
    }
}
