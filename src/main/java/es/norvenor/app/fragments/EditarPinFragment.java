/*
 * Lets the user change a locally stored PIN without any network call. Save first hides the
 * keyboard. It then checks, in order, that the new and confirm entries match, that the new PIN has
 * exactly four characters, and that the current entry equals the PIN held in JMAPreferences. Each
 * failure shows its own dialog and stops there. On success the new PIN is stored, and the dialog's
 * button pops the back stack to return to the previous screen.
 */
package es.norvenor.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.model.JMAPreferences;

public class EditarPinFragment extends Fragment {

    @BindView(R.id.editpin_current)
    EditText currentEdittext;
    @BindView(R.id.editpin_new)
    EditText newEdittext;
    @BindView(R.id.editpin_confirm)
    EditText confirmEdittext;

    public static EditarPinFragment getInstance() {
        return new EditarPinFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.editarpin_fragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.editarpin_save_button)
    public void onSaveClicked() {
        // The keyboard is closed before any dialog opens, so it does not stay over the alert.
        InputMethodManager inputMgr = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow dismisses the keyboard if shown and does nothing if hidden.
        inputMgr.hideSoftInputFromWindow(newEdittext.getApplicationWindowToken(), 0);
        // The match is case-insensitive, so "abcd" and "ABCD" count as equal; only the new entry's
        // length is checked, and confirm is covered by this match.
        if (!newEdittext.getText().toString().equalsIgnoreCase(confirmEdittext.getText().toString())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.unlock_app_configurepin_wrong)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else if (newEdittext.getText().length() != 4) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.alert_message_invalid_length)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else if (!JMAPreferences.getPinCode(getActivity()).equalsIgnoreCase(currentEdittext.getText().toString())) {
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.alert_message_invalid_old_code)
                    .setPositiveButton(R.string.accept, null)
                    .show();
        } else {
            // Only the new entry is stored, once all three checks have passed.
            JMAPreferences.setPinCode(getActivity(), newEdittext.getText().toString());
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error)
                    .setMessage(R.string.alert_message_code_success)
                    .setPositiveButton(R.string.accept, (dialogInterface, i) -> getActivity().getSupportFragmentManager().popBackStack())
                    .show();
        }
    }
}
