package es.norvenor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.AddPermissionRequest;
import es.norvenor.app.api.responses.APIAddPermissionResponse;
import es.norvenor.app.databinding.ActivityAddPermissionBinding;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.User;
import es.norvenor.app.utils.Utils;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Response;

/**
 * Gives a user (by email) a permanent or dated ("dd-MM-yyyy") permission on the remote in
 * EXTRA_DEVICE.
 */
public class AddPermissionActivity extends JMABaseActivity {

    ActivityAddPermissionBinding binding;
    JMASavedDevice device;
    boolean permanent = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        device = getIntent().getParcelableExtra("EXTRA_DEVICE");
        binding.toolbarMenuButton.setOnClickListener(view -> onBackPressed());
        binding.darpermisosPermanenteButton.setOnClickListener(view -> setPermanent(true));
        binding.darpermisosTemporalButton.setOnClickListener(view -> setPermanent(false));
        binding.darpermisosDateiniTextview.setOnClickListener(view -> showDatePicker(binding.darpermisosDateiniTextview));
        binding.darpermisosDateendTextview.setOnClickListener(view -> showDatePicker(binding.darpermisosDateendTextview));
        binding.darpermisosButton.setOnClickListener(view -> sendPermission());
        setPermanent(true);
    }

    private void sendPermission() {
        AddPermissionRequest request = new AddPermissionRequest(binding.darpermisosEmailEdittext.getText().toString().trim(), device.getMac(),
                permanent ? null : binding.darpermisosDateiniTextview.getText().toString(), permanent ? null : binding.darpermisosDateendTextview.getText().toString());
        Utils.showProgressDialog(this, getString(R.string.cargando), false);
        User user = JMAPreferences.getUser(this);
        APIUtils.getRetrofitClient(this).create(JmaApiService.class).addPermission(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(),
                JMAPreferences.getIdApp(this), request).enqueue(new JMACallback<APIAddPermissionResponse>(this) {
            @Override
            public void onSuccessResponse(Response<APIAddPermissionResponse> response) {
                finish();
            }
        });
    }

    private void setPermanent(boolean permanent) {
        this.permanent = permanent;
        binding.darpermisosPermanenteButton.setSelected(permanent);
        binding.darpermisosTemporalButton.setSelected(!permanent);
        binding.darpermisosDateiniTextview.setVisibility(permanent ? View.GONE : View.VISIBLE);
        binding.darpermisosDateendTextview.setVisibility(permanent ? View.GONE : View.VISIBLE);
    }

    private void showDatePicker(final TextView target) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, month, day) ->
                target.setText(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dpd.autoDismiss(true);
        dpd.setTitle(getString(R.string.permission_select_dateini));
        dpd.setAccentColor(ContextCompat.getColor(this, R.color.dark_blue));
        dpd.show(getSupportFragmentManager(), "Datepickerdialog");
    }
}
