/*
 * Wraps the dialog_save_readed_memory layout in a holder with accept and cancel TextViews and
 * three EditTexts labelled instalacion, nombre and usuario. Either inflate overload produces the
 * tree and calls bind, which resolves the five ids one by one on the root and creates the holder
 * only when none is missing. The fields are final and non-null once construction succeeds, and
 * getRoot exposes the LinearLayout holding them.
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

public final class DialogSaveReadedMemoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogsavereadedmemoryAccept;

  @NonNull
  public final TextView dialogsavereadedmemoryCancel;

  @NonNull
  public final EditText dialogsavereadedmemoryInstalacionEdittext;

  @NonNull
  public final EditText dialogsavereadedmemoryNombreEdittext;

  @NonNull
  public final EditText dialogsavereadedmemoryUsuarioEdittext;

  private DialogSaveReadedMemoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogsavereadedmemoryAccept, @NonNull TextView dialogsavereadedmemoryCancel,
      @NonNull EditText dialogsavereadedmemoryInstalacionEdittext,
      @NonNull EditText dialogsavereadedmemoryNombreEdittext,
      @NonNull EditText dialogsavereadedmemoryUsuarioEdittext) {
    this.rootView = rootView;
    this.dialogsavereadedmemoryAccept = dialogsavereadedmemoryAccept;
    this.dialogsavereadedmemoryCancel = dialogsavereadedmemoryCancel;
    this.dialogsavereadedmemoryInstalacionEdittext = dialogsavereadedmemoryInstalacionEdittext;
    this.dialogsavereadedmemoryNombreEdittext = dialogsavereadedmemoryNombreEdittext;
    this.dialogsavereadedmemoryUsuarioEdittext = dialogsavereadedmemoryUsuarioEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same instance on every call, the one passed to bind.
    return rootView;
  }

  @NonNull
  public static DialogSaveReadedMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root to a
    // container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveReadedMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; attaching is
    // done separately below, and a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_save_readed_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveReadedMemoryBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checks go accept, cancel, instalacion, nombre, usuario; with cancel and usuario both
      // missing, the error names cancel because the block is left at the second check.
      id = R.id.dialogsavereadedmemory_accept;
      TextView dialogsavereadedmemoryAccept = rootView.findViewById(id);
      if (dialogsavereadedmemoryAccept == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedmemory_cancel;
      TextView dialogsavereadedmemoryCancel = rootView.findViewById(id);
      if (dialogsavereadedmemoryCancel == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedmemory_instalacion_edittext;
      EditText dialogsavereadedmemoryInstalacionEdittext = rootView.findViewById(id);
      if (dialogsavereadedmemoryInstalacionEdittext == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedmemory_nombre_edittext;
      EditText dialogsavereadedmemoryNombreEdittext = rootView.findViewById(id);
      if (dialogsavereadedmemoryNombreEdittext == null) {
        break missingId;
      }

      id = R.id.dialogsavereadedmemory_usuario_edittext;
      EditText dialogsavereadedmemoryUsuarioEdittext = rootView.findViewById(id);
      if (dialogsavereadedmemoryUsuarioEdittext == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so a layout whose root is any other type fails here
      // with ClassCastException instead of the missing-view error.
      return new DialogSaveReadedMemoryBinding((LinearLayout) rootView, dialogsavereadedmemoryAccept,
          dialogsavereadedmemoryCancel, dialogsavereadedmemoryInstalacionEdittext,
          dialogsavereadedmemoryNombreEdittext, dialogsavereadedmemoryUsuarioEdittext);
    }
    // The message is the fixed prefix followed by the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
