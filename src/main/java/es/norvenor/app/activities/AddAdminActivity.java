package es.norvenor.app.activities;

import android.os.Bundle;

import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.databinding.ActivityAddadminBinding;

/**
 * Adds an administrator to the remote chosen in BusquedaBTFragment (JMABTDeviceInstance).
 */
public class AddAdminActivity extends JMABaseActivity {

    ActivityAddadminBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddadminBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarMenuButton.setOnClickListener(view -> onBackPressed());
    }
}
