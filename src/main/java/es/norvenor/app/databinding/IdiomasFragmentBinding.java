/*
 * Binds the idiomas_fragment layout, a RelativeLayout with a language spinner, a heading TextView
 * and a save button. inflate builds the tree and passes it to bind. bind resolves the three
 * children by id in order and returns a holder of them. It throws naming the first missing id
 * instead of leaving a field null. activityMain and getRoot both yield the root view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class IdiomasFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Never searched for: bind assigns the root itself, so this field and getRoot are the same
   * object.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Spinner idiomaSpinner;

  @NonNull
  public final TextView idiomasMainTextview;

  @NonNull
  public final Button idiomasSaveButton;

  private IdiomasFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Spinner idiomaSpinner,
      @NonNull TextView idiomasMainTextview, @NonNull Button idiomasSaveButton) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.idiomaSpinner = idiomaSpinner;
    this.idiomasMainTextview = idiomasMainTextview;
    this.idiomasSaveButton = idiomasSaveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdiomasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdiomasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, which bind casts. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.idiomas_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdiomasFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any id is
      // checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // The order is spinner, heading, save button. With the spinner and the save button both
      // absent, the message names idioma_spinner, since id is reassigned before each lookup.
      id = R.id.idioma_spinner;
      Spinner idiomaSpinner = rootView.findViewById(id);
      if (idiomaSpinner == null) {
        break missingId;
      }

      id = R.id.idiomas_main_textview;
      TextView idiomasMainTextview = rootView.findViewById(id);
      if (idiomasMainTextview == null) {
        break missingId;
      }

      id = R.id.idiomas_save_button;
      Button idiomasSaveButton = rootView.findViewById(id);
      if (idiomasSaveButton == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new IdiomasFragmentBinding((RelativeLayout) rootView, activityMain, idiomaSpinner,
          idiomasMainTextview, idiomasSaveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
