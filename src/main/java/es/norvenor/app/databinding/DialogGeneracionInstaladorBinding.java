/*
 * Binds the dialog_generacion_instalador layout to typed fields for its accept and cancel
 * TextViews and its EditText. Both inflate overloads end in bind, which checks the three ids in
 * turn on the given root and builds the holder only when every view exists; otherwise it throws
 * with the missing id's resource name. getRoot returns the LinearLayout that contains all three
 * views.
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

public final class DialogGeneracionInstaladorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialoginstaladorAccept;

  @NonNull
  public final TextView dialoginstaladorCancel;

  @NonNull
  public final EditText dialoginstaladorEdittext;

  private DialogGeneracionInstaladorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialoginstaladorAccept, @NonNull TextView dialoginstaladorCancel,
      @NonNull EditText dialoginstaladorEdittext) {
    this.rootView = rootView;
    this.dialoginstaladorAccept = dialoginstaladorAccept;
    this.dialoginstaladorCancel = dialoginstaladorCancel;
    this.dialoginstaladorEdittext = dialoginstaladorEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneracionInstaladorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneracionInstaladorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null, and bind always receives the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_generacion_instalador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneracionInstaladorBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Each found view is kept in a local and only stored once all three lookups succeed, so no
      // partly filled binding can exist.
      id = R.id.dialoginstalador_accept;
      TextView dialoginstaladorAccept = rootView.findViewById(id);
      if (dialoginstaladorAccept == null) {
        break missingId;
      }

      id = R.id.dialoginstalador_cancel;
      TextView dialoginstaladorCancel = rootView.findViewById(id);
      if (dialoginstaladorCancel == null) {
        break missingId;
      }

      id = R.id.dialoginstalador_edittext;
      EditText dialoginstaladorEdittext = rootView.findViewById(id);
      if (dialoginstaladorEdittext == null) {
        break missingId;
      }

      return new DialogGeneracionInstaladorBinding((LinearLayout) rootView, dialoginstaladorAccept,
          dialoginstaladorCancel, dialoginstaladorEdittext);
    }
    // getResourceName gives the full package:type/entry name of the id whose lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
