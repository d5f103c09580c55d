/*
 * Lets the user pick the app language from a spinner and saves it as a language code in
 * JMAPreferences. The spinner lists R.array.languages. Two hand-written tables map between spinner
 * positions and codes, and position 0 means no choice. The initial selection comes from the stored
 * language or, when none is stored, from the device locale. After a valid save, a dialog is shown,
 * and pressing its button closes the app.
 */
package es.norvenor.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.adapters.StringAdapter;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.utils.ActivityLauncher;
import es.norvenor.app.utils.Utils;

import java.util.Arrays;
import java.util.Locale;

public class IdiomasFragment extends Fragment {
    public static IdiomasFragment getInstance(){
        return new IdiomasFragment();
    }


    @BindView(R.id.idioma_spinner)
    Spinner idiomaSpinner;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.idiomas_fragment, container, false);

        ButterKnife.bind(this, view);

        StringAdapter adapter = new StringAdapter(getActivity(),
                R.layout.spinner_item_country,
                Arrays.asList(getResources().getStringArray(R.array.languages)));
        idiomaSpinner.setAdapter(adapter);

        // A stored language wins over the device locale. An unknown code from either source maps
        // to position 0, so the spinner then shows no real choice.
        if (JMAPreferences.getLanguage(getActivity()) != null) {
            idiomaSpinner.setSelection(getPositionFromLanguageCode(JMAPreferences.getLanguage(getActivity())));
        } else {
            idiomaSpinner.setSelection(getPositionFromLanguageCode(Locale.getDefault().getLanguage()));
        }

        return view;
    }

    @OnClick(R.id.idiomas_save_button)
    public void saveButtonClicked() {
        // isValid shows its own error dialog, so a failed check only skips the save.
        if (isValid()) {
            JMAPreferences.setLanguage(getActivity(), getLanguageCodeFromPosition(idiomaSpinner.getSelectedItemPosition()));

            Utils.showDialog(getActivity(), getString(R.string.idiomas_title), getString(R.string.idiomas_restartapp), true,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The app is closed only after the user presses the dialog's button.
                            ActivityLauncher.closeApp();
                        }
                    });
        }
    }

    /**
     * These positions must line up with the order of R.array.languages. For example, "de" gives 3,
     * and any unlisted code, such as "nl", gives 0.
     */
    private int  getPositionFromLanguageCode(String languageCode) {

        if (languageCode.equalsIgnoreCase("en")) return 1;
        else if (languageCode.equalsIgnoreCase("es")) return 2;
        else if (languageCode.equalsIgnoreCase("de")) return 3;
        else if (languageCode.equalsIgnoreCase("fr")) return 4;
        else if (languageCode.equalsIgnoreCase("it")) return 5;
        else if (languageCode.equalsIgnoreCase("pt")) return 6;
        else if (languageCode.equalsIgnoreCase("cs")) return 7;
        else if (languageCode.equalsIgnoreCase("pl")) return 8;

        return 0;
    }

    public boolean isValid()
    {

        // Position 0 is the no-language entry, which getPositionFromLanguageCode also returns for
        // unknown codes.
        if(idiomaSpinner.getSelectedItemPosition() == 0)
        {
            Utils.showDialog(getActivity(), getString(R.string.error), getString(R.string.language_not_selected),true, null);

            return false;
        }
        return true;
    }

    /**
     * This is the inverse of getPositionFromLanguageCode for positions 1 to 8, so position 3 gives
     * back "de".
     */
    private String  getLanguageCodeFromPosition(int position) {

        switch (position) {
            case 1:
                return "en";
            case 2:
                return "es";
            case 3:
                return "de";
            case 4:
                return "fr";
            case 5:
                return "it";
            case 6:
                return "pt";
            case 7:
                return "cs";
            case 8:
                return "pl";

            // Position 0 never reaches here from saveButtonClicked, because isValid rejects it
            // first.
            default: {
                return "en";
            }
        }
    }
}
