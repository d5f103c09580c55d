/*
 * Gives typed access to the eight views of the dialog_select_device_button layout: a cancel
 * TextView, a connection-mode LinearLayout container holding a SwitchCompat and a TextView, and
 * four TextViews labelled num1 to num4. inflate builds the tree and passes the root to bind, which
 * looks up all eight ids in a fixed order and builds the holder only if every one is found.
 * Callers work through the public fields and attach the tree through getRoot.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DialogSelectDeviceButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSeleccionarbotonCancel;

  /**
   * A LinearLayout nested inside the root LinearLayout; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout dialogSeleccionarbotonConnectionmodeContainer;

  /**
   * The AppCompat SwitchCompat rather than the platform Switch, so the layout must declare that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final SwitchCompat dialogSeleccionarbotonConnectionmodeSwitch;

  @NonNull
  public final TextView dialogSeleccionarbotonConnectionmodeSwitchData;

  @NonNull
  public final TextView dialogSeleccionarbotonNum1;

  @NonNull
  public final TextView dialogSeleccionarbotonNum2;

  @NonNull
  public final TextView dialogSeleccionarbotonNum3;

  @NonNull
  public final TextView dialogSeleccionarbotonNum4;

  private DialogSelectDeviceButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSeleccionarbotonCancel,
      @NonNull LinearLayout dialogSeleccionarbotonConnectionmodeContainer,
      @NonNull SwitchCompat dialogSeleccionarbotonConnectionmodeSwitch,
      @NonNull TextView dialogSeleccionarbotonConnectionmodeSwitchData,
      @NonNull TextView dialogSeleccionarbotonNum1, @NonNull TextView dialogSeleccionarbotonNum2,
      @NonNull TextView dialogSeleccionarbotonNum3, @NonNull TextView dialogSeleccionarbotonNum4) {
    this.rootView = rootView;
    this.dialogSeleccionarbotonCancel = dialogSeleccionarbotonCancel;
    this.dialogSeleccionarbotonConnectionmodeContainer = dialogSeleccionarbotonConnectionmodeContainer;
    this.dialogSeleccionarbotonConnectionmodeSwitch = dialogSeleccionarbotonConnectionmodeSwitch;
    this.dialogSeleccionarbotonConnectionmodeSwitchData = dialogSeleccionarbotonConnectionmodeSwitchData;
    this.dialogSeleccionarbotonNum1 = dialogSeleccionarbotonNum1;
    this.dialogSeleccionarbotonNum2 = dialogSeleccionarbotonNum2;
    this.dialogSeleccionarbotonNum3 = dialogSeleccionarbotonNum3;
    this.dialogSeleccionarbotonNum4 = dialogSeleccionarbotonNum4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received; the eight fields point into this tree.
    return rootView;
  }

  @NonNull
  public static DialogSelectDeviceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeviceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and bind can cast it; adding to
    // parent happens after inflation and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_select_device_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeviceButtonBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow field order: cancel, container, switch, switch data, then num1 to num4. If
      // num2 and num4 are both missing, the block is left at the sixth check and the error names
      // num2.
      id = R.id.dialog_seleccionarboton_cancel;
      TextView dialogSeleccionarbotonCancel = rootView.findViewById(id);
      if (dialogSeleccionarbotonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_connectionmode_container;
      LinearLayout dialogSeleccionarbotonConnectionmodeContainer = rootView.findViewById(id);
      if (dialogSeleccionarbotonConnectionmodeContainer == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_connectionmode_switch;
      // findViewById is generic, so a view declared in XML as a different class than SwitchCompat
      // causes a ClassCastException at this assignment, not the missing-view error.
      SwitchCompat dialogSeleccionarbotonConnectionmodeSwitch = rootView.findViewById(id);
      if (dialogSeleccionarbotonConnectionmodeSwitch == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_connectionmode_switch_data;
      TextView dialogSeleccionarbotonConnectionmodeSwitchData = rootView.findViewById(id);
      if (dialogSeleccionarbotonConnectionmodeSwitchData == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_num1;
      TextView dialogSeleccionarbotonNum1 = rootView.findViewById(id);
      if (dialogSeleccionarbotonNum1 == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_num2;
      TextView dialogSeleccionarbotonNum2 = rootView.findViewById(id);
      if (dialogSeleccionarbotonNum2 == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_num3;
      TextView dialogSeleccionarbotonNum3 = rootView.findViewById(id);
      if (dialogSeleccionarbotonNum3 == null) {
        break missingId;
      }

      id = R.id.dialog_seleccionarboton_num4;
      TextView dialogSeleccionarbotonNum4 = rootView.findViewById(id);
      if (dialogSeleccionarbotonNum4 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, so every field of the new binding is non-null;
      // the cast requires the root to be a LinearLayout.
      return new DialogSelectDeviceButtonBinding((LinearLayout) rootView,
          dialogSeleccionarbotonCancel, dialogSeleccionarbotonConnectionmodeContainer,
          dialogSeleccionarbotonConnectionmodeSwitch, dialogSeleccionarbotonConnectionmodeSwitchData,
          dialogSeleccionarbotonNum1, dialogSeleccionarbotonNum2, dialogSeleccionarbotonNum3,
          dialogSeleccionarbotonNum4);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
