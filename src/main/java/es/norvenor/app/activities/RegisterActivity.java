/*
 * Runs the sign-up screen: it loads countries, and prefixes unless the string resource type is
 * "pro", from the API into two spinners. It checks the form when the register button is clicked
 * and sends a register request. Once that succeeds, it logs in with the same email and password,
 * saves the returned user and license, and opens the main screen with the back stack cleared. The
 * "pro" type hides the phone row, skips the prefix request and the phone check, and sends a null
 * phone number.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.CountryAdapter;
import es.norvenor.app.adapters.PrefixAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.LoginRequest;
import es.norvenor.app.api.requests.RegisterRequest;
import es.norvenor.app.api.responses.APICountriesResponse;
import es.norvenor.app.api.responses.APILoginResponse;
import es.norvenor.app.api.responses.APIPrefixesResponse;
import es.norvenor.app.api.responses.APIRegisterResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.ui.DialogTermsAndConditions;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;

import retrofit2.Response;

public class RegisterActivity extends JMABaseActivity {

    @BindView(R.id.register_spinner_country)
    Spinner paisesSpinner;
    @BindView(R.id.register_spinner_prefix)
    Spinner prefixesSpinner;
    @BindView(R.id.register_spinner_phone_number_prefix)
    EditText prefixEdittext;
    @BindView(R.id.register_edittext_email)
    EditText emailEdittext;
    @BindView(R.id.register_edittext_password)
    EditText passwordEdittext;
    @BindView(R.id.register_edittext_password_confirm)
    EditText passwordConfirmEdittext;
    @BindView(R.id.register_spinner_phone_number_container)
    LinearLayout phoneNumberContainer;
    @BindView(R.id.register_edittext_phone_number)
    EditText phoneNumberEdittext;
    @BindView(R.id.register_termsandconditions_textview)
    TextView termsAndConditionsTextview;
    @BindView(R.id.register_termsandconditions_checkbox)
    CheckBox termsAndConditionsCheckbox;

    /**
     * Built from the countries response, so it stays null and the country spinner stays empty
     * until that call succeeds.
     */
    private CountryAdapter countryAdapter;
    /**
     * Built from the prefixes response, so it is never set when type is "pro".
     */
    private PrefixAdapter prefixAdapter;

    /**
     * Built in onCreate before any request is made; each call is enqueued on it, so its callback
     * runs after the calling method has already returned.
     */
    private JmaApiService apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views
        // inside it.
        setContentView(R.layout.activity_register);

        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        ButterKnife.bind(this);

        phoneNumberContainer.setVisibility(getString(R.string.type).equals("pro") ? View.GONE : View.VISIBLE);

        // Starts the loading chain; the prefix request only starts from inside the countries
        // success callback.
        populateCountries();
        drawAcceptTermsAndConditionsText();
    }

    /**
     * Builds the consent sentence from four string resources, where the second and fourth parts
     * become tappable links that open the terms or privacy dialog.
     */
    private void drawAcceptTermsAndConditionsText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(getString(R.string.register_termsandconditions_1));

        builder.append(getString(R.string.register_termsandconditions_2));
        // The span covers only the text just appended: it starts at the length after appending
        // minus that text's length, so a 20-char first part and a 12-char second part give the
        // range 20 to 32.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                new DialogTermsAndConditions(
                        RegisterActivity.this,
                        DialogTermsAndConditions.Type.TERMS_AND_CONDITIONS).show();
            }
        }, builder.length() - getString(R.string.register_termsandconditions_2).length(), builder.length(), 0);

        builder.append(getString(R.string.register_termsandconditions_3));

        builder.append(getString(R.string.register_termsandconditions_4));
        // Same range rule for the fourth part; the third part between the two links stays plain
        // text.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new DialogTermsAndConditions(RegisterActivity.this, DialogTermsAndConditions.Type.PRIVACY).show();
            }
        }, builder.length() - getString(R.string.register_termsandconditions_4).length(), builder.length(), 0);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither dialog would open.
        termsAndConditionsTextview.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndConditionsTextview.setText(builder, TextView.BufferType.SPANNABLE);
    }

    /**
     * Also called again from registerClicked when no country is selected yet.
     */
    private void populateCountries () {
        Utils.showProgressDialog(this, getString(R.string.cargando), false);
        apiService.getCountriesList().enqueue(new JMACallback<APICountriesResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APICountriesResponse> response) {
                // Because prefixes are requested here, the two requests run one after the other
                // and never in parallel.
                if (!getString(R.string.type).equals("pro")) {
                    populatePrefixes();
                }

                countryAdapter = new CountryAdapter(RegisterActivity.this, R.layout.spinner_item_country, response.body().getContent());
                paisesSpinner.setAdapter(countryAdapter);
            }
        });
    }

    private void populatePrefixes() {
        Utils.showProgressDialog(RegisterActivity.this, getString(R.string.cargando), false);
        apiService.getPrefixesList().enqueue(new JMACallback<APIPrefixesResponse>(RegisterActivity.this) {
            @Override
            public void onSuccessResponse(final Response<APIPrefixesResponse> response) {
                prefixAdapter = new PrefixAdapter(RegisterActivity.this, R.layout.spinner_item_prefix, response.body().getContent());
                prefixesSpinner.setAdapter(prefixAdapter);

                // The selection listener is attached only after 300 ms, so any selection event the
                // spinner delivers before then does not write into the prefix field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        prefixesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The spinner position is used as an index into the map's values
                                // in iteration order, so it picks the right prefix only if
                                // PrefixAdapter shows rows in that same order.
                                prefixEdittext.setText(
                                        new ArrayList<>(response.body().getContent().values()).get(position)
                                );
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    }
                }, 300);
            }
        });
    }

    /**
     * Keeps the prefix starting with a single "+": typing "34+5" becomes "+345". Setting the text
     * calls this method again, but the new text starts with "+", so the second call changes
     * nothing. Empty text is left alone.
     */
    @OnTextChanged(value = R.id.register_spinner_phone_number_prefix, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterSerialFixChanged(Editable e) {
        if (e.length() > 0 && !e.toString().startsWith("+")) {
            prefixEdittext.setText("+" + e.toString().replaceAll("\\+",""));
            // Puts the cursor back at the end after the text is replaced.
            prefixEdittext.setSelection(prefixEdittext.getText().length());
        }
    }

    @OnClick(R.id.register_button)
    public void registerClicked () {
        // Obtener los datos
        final String email = emailEdittext.getText().toString();
        String password = passwordEdittext.getText().toString();
        String passwordConfirm = passwordConfirmEdittext.getText().toString();
        String phonenumberPrefix = prefixEdittext.getText().toString();
        // Spaces are stripped so "600 11 22 33" becomes "600112233" before it is joined to the
        // prefix.
        String phonenumber = phoneNumberEdittext.getText().toString().replaceAll(" ","").toString();
        APICountriesResponse.Country selectedCountry = (APICountriesResponse.Country)paisesSpinner.getSelectedItem();
        // A null selection means the country list has not loaded yet, so the form is not checked
        // and no message is shown.
        if (selectedCountry == null) {
            // The country list is not available yet, so it is requested again.
            populateCountries();
            return;
        }
        String country = selectedCountry.getCode();

        // Chequeos de datos correctos
        if (email.isEmpty()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_faltaemail), true, null);
            return;
        }

        if (!Utils.isEmailValid(email)) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_emailincorrecto), true, null);
            return;
        }

        if (password.isEmpty()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_faltapassword), true, null);
            return;
        }

        if (passwordConfirm.isEmpty()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_faltaconfirmarpass), true, null);
            return;
        }

        if (!passwordConfirm.equals(password)) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_passwordnocoinciden), true, null);
            return;
        }

        // Length must be 6 to 8 inclusive: "abcde" fails, "abcdefgh" passes, nine characters fail.
        if (!(password.length() >= 6 && password.length() <= 8)) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_passwordlength), true, null);
            return;
        }

        // The check runs on prefix and number joined together, for example "+34" and "600112233"
        // give "+34600112233".
        if (!getString(R.string.type).equals("pro") && !Utils.isPhoneNumberValid(phonenumberPrefix + phonenumber)) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_register_phoneinvalid), true, null);
            return;
        }

        if (!termsAndConditionsCheckbox.isChecked()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.register_mustaccept_termsandconditions), true, null);
            return;
        }

        // Terminamos los checks, empezamos el proceso de registro en el servidor
        RegisterRequest request = new RegisterRequest(
                email,
                password,
                country,
                getString(R.string.type),
                Utils.getCustomizationName(this),
                getString(R.string.type).equals("pro") ? null : phonenumberPrefix + phonenumber);
        apiService.register(request).enqueue(new JMACallback<APIRegisterResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIRegisterResponse> response) {
                // Login is only tried after the register call succeeds, using the same
                // credentials.
                loginUser();
            }
        });
    }

    /**
     * Reads the fields again rather than taking the values checked in registerClicked, so edits
     * made while the register call was running are what is sent.
     */
    private void loginUser() {
        String email = emailEdittext.getText().toString();
        String password = passwordEdittext.getText().toString();
        LoginRequest loginRequest = new LoginRequest(email, password, getString(R.string.type), Utils.getCustomizationName(this));
        apiService.login(loginRequest).enqueue(new JMACallback<APILoginResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APILoginResponse> response) {
                APILoginResponse apiLoginResponse = response.body();
                // Stores the session user from the login response; the main screen is opened only
                // after this and the license are saved.
                JMAPreferences.setUser(RegisterActivity.this, new User(
                        apiLoginResponse.getContent().getId(),
                        apiLoginResponse.getContent().getEmail(),
                        apiLoginResponse.getContent().getCountry(),
                        apiLoginResponse.getContent().getToken(),
                        apiLoginResponse.getContent().getPhoneNumber()
                ));
                JMAPreferences.setUserLicense(RegisterActivity.this, apiLoginResponse.getContent().getNumLicense());
                ActivityLauncher.launchMainActivityClearBackStack(RegisterActivity.this);
            }
        });
    }

    @OnClick(R.id.register_select_prefix)
    public void onSelectPrefixClicked() {
        // Opens the prefix spinner's popup, so the whole prefix row acts as the trigger for the
        // hidden-looking spinner.
        prefixesSpinner.performClick();
    }
}
