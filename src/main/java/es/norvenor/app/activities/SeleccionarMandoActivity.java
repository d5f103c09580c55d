/*
 * Lists the associated remotes from the database so the user can choose one for the button slot
 * given in EXTRA_SELECTINGBUTTON. The new-remote button opens the association screen. The list is
 * rebuilt in onResume, so a remote associated there shows up on return. The views come from view
 * binding, inflated in onCreate.
 */
package es.norvenor.app.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMASavedDeviceAdapter;
import es.norvenor.app.databinding.ActivitySeleccionarMandoBinding;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;

import java.util.List;

public class SeleccionarMandoActivity extends JMABaseActivity {
    public static String EXTRA_DEVICE = "EXTRA_DEVICE";
    public static String EXTRA_SELECTINGBUTTON = "SELECTING_BUTTON";
    ActivitySeleccionarMandoBinding binding;

    JMASavedDeviceAdapter listAdapter;

    List<JMASavedDevice> devices;
    JMASavedDevice editingDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySeleccionarMandoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Stays null when the caller passes no EXTRA_DEVICE.
        editingDevice = getIntent().hasExtra(EXTRA_DEVICE) ? getIntent().getParcelableExtra(EXTRA_DEVICE) : null;
        binding.listamandosNewmandoButton.setOnClickListener(view -> {
            ActivityLauncher.launchAsociarMandoActivity(SeleccionarMandoActivity.this);
        });

        binding.toolbarMenuButton.setOnClickListener(view -> onBackPressed());

    }

    @Override
    public void onResume() {
        super.onResume();

        this.devices = JMADatabase.getInstance(this).getAllMandosAsociados(true);
        // The intent must carry extras. If EXTRA_SELECTINGBUTTON is missing, getInt returns 0 and
        // slot 0 is used.
        listAdapter = new JMASavedDeviceAdapter(this, R.layout.row_btdevice, devices, true, getIntent().getExtras().getInt(EXTRA_SELECTINGBUTTON), null);
        binding.listviewMandos.setAdapter(listAdapter);
    }

    /**
     * Saves mode 1 when checked and 0 when unchecked, for the slot in EXTRA_SELECTINGBUTTON.
     */
    CompoundButton.OnCheckedChangeListener onConnectionModeChanged = (compoundButton, checked) -> {
        JMAPreferences.setConnectionMode(SeleccionarMandoActivity.this, getIntent().getExtras().getInt(EXTRA_SELECTINGBUTTON), checked ? 1 : 0);
    };
}
