package es.norvenor.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import es.norvenor.app.activities.base.DrawerActivity;
import es.norvenor.app.databinding.DesencriptadorFragmentBinding;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.utils.ActivityLauncher;

/**
 * Entry to the decrypter: read FAAC or SMINN frames from a remote, or look at the decrypted frames
 * received for each type.
 */
public class DesencriptadorFragment extends Fragment {

    DesencriptadorFragmentBinding binding;

    public static DesencriptadorFragment getInstance() {
        return new DesencriptadorFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DesencriptadorFragmentBinding.inflate(inflater, container, false);

        binding.desencriptadorUserlicense.setText(JMAPreferences.getUserLicense(getActivity()));
        binding.readFaacButton.setOnClickListener(v -> ((DrawerActivity) getActivity()).readFaacClicked());
        binding.readSminnButton.setOnClickListener(v -> ((DrawerActivity) getActivity()).readSminnClicked());
        binding.checkFaacButton.setOnClickListener(v -> ActivityLauncher.launchSelectDecryptedFrameActivity(getActivity(), "faac"));
        binding.checkSminnButton.setOnClickListener(v -> ActivityLauncher.launchSelectDecryptedFrameActivity(getActivity(), "sminn"));

        return binding.getRoot();
    }
}
