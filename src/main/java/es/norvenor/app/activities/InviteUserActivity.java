package es.norvenor.app.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddLicenseRequest;
import es.norvenor.app.api.requests.CheckUserRegisteredRequest;
import es.norvenor.app.api.responses.APIAddLicenseResponse;
import es.norvenor.app.api.responses.APICheckUserRegisteredResponse;
import es.norvenor.app.api.responses.APIGetRemotesResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

/**
 * Invites a user (email or phone) to the remote in EXTRA_DEVICE, permanently or with dates
 * "dd-MM-yyyy", hours "HH:mm" and weekdays "1-3-5" (1 = Monday). RESULT_OK once the server accepts.
 */
public class InviteUserActivity extends JMABaseActivity {

    private static final int REQUESTCODE_PICK_CONTACT = 30001;

    @BindView(R.id.inviteuser_permission_permanent) Button permanentButton;
    @BindView(R.id.inviteuser_permission_temporal) Button temporalButton;
    @BindView(R.id.inviteuser_contact_edittext) EditText contactEdittext;
    @BindView(R.id.inviteuser_startingdate_textview) TextView dateIniTextView;
    @BindView(R.id.inviteuser_finishingdate_textview) TextView dateEndTextView;
    @BindView(R.id.inviteuser_startinghour_textview) TextView hourIniTextView;
    @BindView(R.id.inviteuser_finishinghour_textview) TextView hourEndTextView;
    @BindView(R.id.inviteuser_diasemana_1) Button diaSemana1Button;
    @BindView(R.id.inviteuser_diasemana_2) Button diaSemana2Button;
    @BindView(R.id.inviteuser_diasemana_3) Button diaSemana3Button;
    @BindView(R.id.inviteuser_diasemana_4) Button diaSemana4Button;
    @BindView(R.id.inviteuser_diasemana_5) Button diaSemana5Button;
    @BindView(R.id.inviteuser_diasemana_6) Button diaSemana6Button;
    @BindView(R.id.inviteuser_diasemana_7) Button diaSemana7Button;
    @BindView(R.id.inviteuser_button) Button inviteUserButton;

    JMASavedDevice device;
    boolean permanent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_invite_user);
        ButterKnife.bind(this);

        device = getIntent().getParcelableExtra("EXTRA_DEVICE");
        tabClicked(permanentButton);
    }

    @OnClick({R.id.inviteuser_permission_permanent, R.id.inviteuser_permission_temporal})
    public void tabClicked(View v) {
        permanent = v == permanentButton;
        permanentButton.setSelected(permanent);
        temporalButton.setSelected(!permanent);
        for (View view : temporalViews()) {
            view.setVisibility(permanent ? View.GONE : View.VISIBLE);
        }
    }

    private View[] temporalViews() {
        return new View[]{dateIniTextView, dateEndTextView, hourIniTextView, hourEndTextView, diaSemana1Button, diaSemana2Button,
                diaSemana3Button, diaSemana4Button, diaSemana5Button, diaSemana6Button, diaSemana7Button};
    }

    @OnClick(R.id.inviteuser_contact_edittext)
    public void onEdittextClicked() {
    }

    @OnClick(R.id.inviteuser_startingdate_textview)
    public void onDateIniClicked() {
        showDatePicker(dateIniTextView);
    }

    @OnClick(R.id.inviteuser_finishingdate_textview)
    public void onDateEndClicked() {
        showDatePicker(dateEndTextView);
    }

    @OnClick(R.id.inviteuser_startinghour_textview)
    public void onHourIniClicked() {
        showTimePicker(hourIniTextView);
    }

    @OnClick(R.id.inviteuser_finishinghour_textview)
    public void onHourEndClicked() {
        showTimePicker(hourEndTextView);
    }

    private void showDatePicker(final TextView target) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, month, day) ->
                target.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.autoDismiss(true);
        dpd.setAccentColor(ContextCompat.getColor(this, R.color.dark_blue));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    private void showTimePicker(final TextView target) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance((view, hour, minute, second) ->
                target.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        tpd.setAccentColor(ContextCompat.getColor(this, R.color.dark_blue));
        tpd.show(getSupportFragmentManager(), "Timepickerdialog");
    }

    @OnClick({R.id.inviteuser_diasemana_1, R.id.inviteuser_diasemana_2, R.id.inviteuser_diasemana_3, R.id.inviteuser_diasemana_4, R.id.inviteuser_diasemana_5, R.id.inviteuser_diasemana_6, R.id.inviteuser_diasemana_7})
    public void onDiaSemanaClicked(View v) {
        v.setSelected(!v.isSelected());
    }

    @OnClick(R.id.inviteuser_button)
    public void onButtonClicked(View v) {
        String contact = contactEdittext.getText().toString().trim();
        if (contact.isEmpty()) {
            Utils.showDialog(this, getString(R.string.datosincorrectos_title), getString(R.string.datosincorrectos_inviteuser_faltacontacto), true, null);
            return;
        }
        String weekdays = null;
        if (!permanent) {
            Button[] days = {diaSemana1Button, diaSemana2Button, diaSemana3Button, diaSemana4Button, diaSemana5Button, diaSemana6Button, diaSemana7Button};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < days.length; i++) {
                if (days[i].isSelected()) sb.append(sb.length() > 0 ? "-" : "").append(i + 1);
            }
            if (sb.length() > 0) weekdays = sb.toString();
        }
        String phoneNumber = contact.contains("@") ? null : contact, email = contact.contains("@") ? contact : null;
        final AddLicenseRequest request = new AddLicenseRequest(phoneNumber, email, device.getMac(),
                textOrNull(dateIniTextView), textOrNull(dateEndTextView), textOrNull(hourIniTextView), textOrNull(hourEndTextView), weekdays);

        Utils.showProgressDialog(this, getString(R.string.cargando), false);
        final User user = JMAPreferences.getUser(this);
        final JmaApiService api = APIUtils.getRetrofitClient(this).create(JmaApiService.class);
        // Only a registered user can be invited: the server answers an unknown one with an error.
        api.checkUserRegistered(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(), JMAPreferences.getIdApp(this),
                new CheckUserRegisteredRequest(phoneNumber, email)).enqueue(new JMACallback<APICheckUserRegisteredResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APICheckUserRegisteredResponse> response) {
                Utils.showProgressDialog(InviteUserActivity.this, getString(R.string.cargando), false);
                api.addLicense(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(),
                        JMAPreferences.getIdApp(InviteUserActivity.this), request).enqueue(new JMACallback<APIAddLicenseResponse>(InviteUserActivity.this) {
                    @Override
                    public void onSuccessResponse(Response<APIAddLicenseResponse> response) {
                        // The remotes' free licences and the button layout are refreshed before returning.
                        updateListaDeMandos(user, new JMACallback<APIGetRemotesResponse>(InviteUserActivity.this) {
                            @Override
                            public void onSuccessResponse(Response<APIGetRemotesResponse> response) {
                                updateButtonsConfig(user);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }

    private String textOrNull(TextView textView) {
        return permanent || TextUtils.isEmpty(textView.getText()) ? null : textView.getText().toString();
    }

    @OnClick(R.id.inviteuser_selectcontact)
    public void selectContactFromAgendaClicked() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUESTCODE_PICK_CONTACT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE_PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(), new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) contactEdittext.setText(cursor.getString(0).replaceAll("[^+0-9]", ""));
                cursor.close();
            }
        }
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
