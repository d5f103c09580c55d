/*
 * Gives typed access to the dialog_generacion_instalacion layout: inflate creates the tree and
 * hands its root to bind, which resolves two TextViews and one EditText by id and stores them,
 * with the LinearLayout root, in final fields. A binding is complete or never made, since bind
 * either finds all three views or throws, so callers can use the fields without null checks.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DialogGeneracionInstalacionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialoginstalacionAccept;

  @NonNull
  public final TextView dialoginstalacionCancel;

  @NonNull
  public final EditText dialoginstalacionEdittext;

  private DialogGeneracionInstalacionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialoginstalacionAccept, @NonNull TextView dialoginstalacionCancel,
      @NonNull EditText dialoginstalacionEdittext) {
    this.rootView = rootView;
    this.dialoginstalacionAccept = dialoginstalacionAccept;
    this.dialoginstalacionCancel = dialoginstalacionCancel;
    this.dialoginstalacionEdittext = dialoginstalacionEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneracionInstalacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneracionInstalacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false, so the returned
    // view is the layout root itself; a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_generacion_instalacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneracionInstalacionBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names accept
      // before cancel and cancel before the text field.
      id = R.id.dialoginstalacion_accept;
      TextView dialoginstalacionAccept = rootView.findViewById(id);
      if (dialoginstalacionAccept == null) {
        break missingId;
      }

      id = R.id.dialoginstalacion_cancel;
      TextView dialoginstalacionCancel = rootView.findViewById(id);
      if (dialoginstalacionCancel == null) {
        break missingId;
      }

      id = R.id.dialoginstalacion_edittext;
      EditText dialoginstalacionEdittext = rootView.findViewById(id);
      if (dialoginstalacionEdittext == null) {
        break missingId;
      }

      return new DialogGeneracionInstalacionBinding((LinearLayout) rootView,
          dialoginstalacionAccept, dialoginstalacionCancel, dialoginstalacionEdittext);
    }
    // id still holds the lookup that returned null, so its resource name points at the missing
    // view, and the failure surfaces here as a NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
