/*
 * Lets the user request a password reset by email. sendPasswordClicked rejects an empty field,
 * shows a progress dialog and sends the email, the device language and Utils.getCustomizationName
 * to the API through Retrofit. On a successful response it shows a confirmation dialog, and its
 * button goes back. Other outcomes are left to JMACallback.
 */
package es.norvenor.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.ForgetPasswordRequest;
import es.norvenor.app.api.responses.APIForgetPasswordResponse;
import es.norvenor.app.utils.Utils;

import java.util.Locale;

import retrofit2.Response;

public class ForgetPasswordActivity extends JMABaseActivity {

    JmaApiService apiService;

    /**
     * Filled by ButterKnife.bind in onCreate; it is read only in sendPasswordClicked.
     */
    @BindView(R.id.forgetpassword_edittext_email) EditText emailEdittext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        apiService = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        // Runs after setContentView because binding looks up views in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.forgetpassword_button)
    public void sendPasswordClicked() {

        String email = emailEdittext.getText().toString();
        // Only a zero-length string is rejected; the text is not trimmed, so "  " is sent as
        // typed.
        if (email.isEmpty()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_forgetpass_faltaemail), true, null);
            return;
        }

        // false makes the progress dialog non-cancellable, so the user waits for the callback.
        Utils.showProgressDialog(this, getString(R.string.cargando), false);

        // getLanguage returns only the language code, for example "es" for a Spanish locale,
        // without the country.
        ForgetPasswordRequest request = new ForgetPasswordRequest(email, Locale.getDefault().getLanguage(), Utils.getCustomizationName(this));
        // enqueue is asynchronous; Retrofit on Android delivers the callback on the main thread,
        // so dialogs can be shown directly.
        apiService.forgetPassword(request).enqueue(new JMACallback<APIForgetPasswordResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIForgetPasswordResponse> response) {

                Utils.showDialog(ForgetPasswordActivity.this, getString(R.string.datosincorrectos_forgetpass_success_title),
                        getString(R.string.datosincorrectos_forgetpass_success_message), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Closes the dialog, then leaves the screen the normal back way.
                                ForgetPasswordActivity.this.onBackPressed();
                            }
                        });
            }
        });

    }
}
