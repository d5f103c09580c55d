/*
 * Holds typed references to the six views of the dialog_save_readed_button layout: accept and
 * cancel TextViews plus four EditTexts labelled frecuencia, instalacion, mando and usuario.
 * inflate creates the tree and passes its root to bind, which looks up each id in a fixed order
 * and builds the holder only if all six are found. Callers read the inputs through the public
 * fields and place the tree through getRoot.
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

public final class DialogSaveReadedButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogsavereadedbuttonAccept;

  @NonNull
  public final TextView dialogsavereadedbuttonCancel;

  @NonNull
  public final EditText dialogsavereadedbuttonFrecuenciaEdittext;

  @NonNull
  public final EditText dialogsavereadedbuttonInstalacionEdittext;

  @NonNull
  public final EditText dialogsavereadedbuttonMandoEdittext;

  @NonNull
  public final EditText dialogsavereadedbuttonUsuarioEdittext;

  private DialogSaveReadedButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogsavereadedbuttonAccept, @NonNull TextView dialogsavereadedbuttonCancel,
      @NonNull EditText dialogsavereadedbuttonFrecuenciaEdittext,
      @NonNull EditText dialogsavereadedbuttonInstalacionEdittext,
      @NonNull EditText dialogsavereadedbuttonMandoEdittext,
      @NonNull EditText dialogsavereadedbuttonUsuarioEdittext) {
    this.rootView = rootView;
    this.dialogsavereadedbuttonAccept = dialogsavereadedbuttonAccept;
    this.dialogsavereadedbuttonCancel = dialogsavereadedbuttonCancel;
    this.dialogsavereadedbuttonFrecuenciaEdittext = dialogsavereadedbuttonFrecuenciaEdittext;
    this.dialogsavereadedbuttonInstalacionEdittext = dialogsavereadedbuttonInstalacionEdittext;
    this.dialogsavereadedbuttonMandoEdittext = dialogsavereadedbuttonMandoEdittext;
    this.dialogsavereadedbuttonUsuarioEdittext = dialogsavereadedbuttonUsuarioEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout the views were found in; every field references a view inside
    // this tree.
    return rootView;
  }

  @NonNull
  public static DialogSaveReadedButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveReadedButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // while still returning the layout root; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_save_readed_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveReadedButtonBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Order of checks: accept, cancel, frecuencia, instalacion, mando, usuario. For example, if
      // frecuencia and mando are both absent, the loop stops at the third check and the message
      // names frecuencia only.
      id = R.id.dialogsavereadedbutton_accept;
      TextView dialogsavereadedbuttonAccept = rootView.findViewById(id);
      if (dialogsavereadedbuttonAccept == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedbutton_cancel;
      TextView dialogsavereadedbuttonCancel = rootView.findViewById(id);
      if (dialogsavereadedbuttonCancel == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedbutton_frecuencia_edittext;
      EditText dialogsavereadedbuttonFrecuenciaEdittext = rootView.findViewById(id);
      if (dialogsavereadedbuttonFrecuenciaEdittext == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedbutton_instalacion_edittext;
      EditText dialogsavereadedbuttonInstalacionEdittext = rootView.findViewById(id);
      if (dialogsavereadedbuttonInstalacionEdittext == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedbutton_mando_edittext;
      EditText dialogsavereadedbuttonMandoEdittext = rootView.findViewById(id);
      if (dialogsavereadedbuttonMandoEdittext == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedbutton_usuario_edittext;
      EditText dialogsavereadedbuttonUsuarioEdittext = rootView.findViewById(id);
      if (dialogsavereadedbuttonUsuarioEdittext == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new DialogSaveReadedButtonBinding((LinearLayout) rootView, dialogsavereadedbuttonAccept,
          dialogsavereadedbuttonCancel, dialogsavereadedbuttonFrecuenciaEdittext,
          dialogsavereadedbuttonInstalacionEdittext, dialogsavereadedbuttonMandoEdittext,
          dialogsavereadedbuttonUsuarioEdittext);
    }
    // id holds the last assigned value, which is the id that failed, so the exception message
    // names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
