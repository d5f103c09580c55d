/*
 * Wraps the dialog_terms_and_conditions layout in a fixed holder. inflate builds the view tree and
 * passes it to bind. bind finds the one required TextView and stores it together with the root
 * LinearLayout. Callers write text into the public field and show the view that getRoot returns.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DialogTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTermsAndConditionsTextview;

  private DialogTermsAndConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTermsAndConditionsTextview) {
    this.rootView = rootView;
    this.dialogTermsAndConditionsTextview = dialogTermsAndConditionsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root. The view stays
    // detached until the caller adds getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout's own root rather than parent,
    // and that root is what bind casts. Parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because the view is added to it here.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsAndConditionsBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is set before the lookup, so breaking out leaves the failing id for the message below.
    missingId: {
      id = R.id.dialog_terms_and_conditions_textview;
      TextView dialogTermsAndConditionsTextview = rootView.findViewById(id);
      if (dialogTermsAndConditionsTextview == null) {
        break missingId;
      }

      return new DialogTermsAndConditionsBinding((LinearLayout) rootView,
          dialogTermsAndConditionsTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
