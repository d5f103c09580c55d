/*
 * Binds the dialog_set_user_phone layout to typed fields: accept and cancel TextViews, title and
 * message TextViews, an EditText for the number and one for the prefix, an ImageView and a Spinner
 * for the prefix, and a RelativeLayout container. inflate creates the tree and passes its root to
 * bind, which looks up all nine ids in order and builds the holder only if each one is present.
 * Fields are final and non-null after construction, and getRoot returns the LinearLayout that
 * contains them.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class DialogSetUserPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSetUserPhoneAccept;

  @NonNull
  public final TextView dialogSetUserPhoneCancel;

  @NonNull
  public final EditText dialogSetUserPhoneEdittext;

  @NonNull
  public final TextView dialogSetUserPhoneMessageTextview;

  @NonNull
  public final EditText dialogSetUserPhonePrefixEdittext;

  @NonNull
  public final ImageView dialogSetUserPhoneSelectPrefix;

  /**
   * A Spinner from the platform widget package; its adapter and selection handling are not set
   * here.
   */
  @NonNull
  public final Spinner dialogSetUserPhoneSpinnerPrefix;

  @NonNull
  public final TextView dialogSetUserPhoneTitleTextview;

  /**
   * Its id has the register_ prefix rather than the dialog_set_user_phone one, but bind resolves
   * it the same way, inside this dialog's own root.
   */
  @NonNull
  public final RelativeLayout registerEdittextPhoneNumberContainer;

  private DialogSetUserPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSetUserPhoneAccept, @NonNull TextView dialogSetUserPhoneCancel,
      @NonNull EditText dialogSetUserPhoneEdittext,
      @NonNull TextView dialogSetUserPhoneMessageTextview,
      @NonNull EditText dialogSetUserPhonePrefixEdittext,
      @NonNull ImageView dialogSetUserPhoneSelectPrefix,
      @NonNull Spinner dialogSetUserPhoneSpinnerPrefix,
      @NonNull TextView dialogSetUserPhoneTitleTextview,
      @NonNull RelativeLayout registerEdittextPhoneNumberContainer) {
    this.rootView = rootView;
    this.dialogSetUserPhoneAccept = dialogSetUserPhoneAccept;
    this.dialogSetUserPhoneCancel = dialogSetUserPhoneCancel;
    this.dialogSetUserPhoneEdittext = dialogSetUserPhoneEdittext;
    this.dialogSetUserPhoneMessageTextview = dialogSetUserPhoneMessageTextview;
    this.dialogSetUserPhonePrefixEdittext = dialogSetUserPhonePrefixEdittext;
    this.dialogSetUserPhoneSelectPrefix = dialogSetUserPhoneSelectPrefix;
    this.dialogSetUserPhoneSpinnerPrefix = dialogSetUserPhoneSpinnerPrefix;
    this.dialogSetUserPhoneTitleTextview = dialogSetUserPhoneTitleTextview;
    this.registerEdittextPhoneNumberContainer = registerEdittextPhoneNumberContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed to bind; every field references a view found inside it.
    return rootView;
  }

  @NonNull
  public static DialogSetUserPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetUserPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters because attachToRoot is false; the view returned
    // is the layout root, which bind casts to LinearLayout. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_set_user_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetUserPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its resource name.
    int id;
    missingId: {
      // Check order: accept, cancel, edittext, message, prefix edittext, select prefix, spinner,
      // title, container. For example, with the spinner and the container both absent, the block
      // is left at the seventh check and the error names the spinner's id.
      id = R.id.dialog_set_user_phone_accept;
      TextView dialogSetUserPhoneAccept = rootView.findViewById(id);
      if (dialogSetUserPhoneAccept == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_cancel;
      TextView dialogSetUserPhoneCancel = rootView.findViewById(id);
      if (dialogSetUserPhoneCancel == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_edittext;
      EditText dialogSetUserPhoneEdittext = rootView.findViewById(id);
      if (dialogSetUserPhoneEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_message_textview;
      TextView dialogSetUserPhoneMessageTextview = rootView.findViewById(id);
      if (dialogSetUserPhoneMessageTextview == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_prefix_edittext;
      EditText dialogSetUserPhonePrefixEdittext = rootView.findViewById(id);
      if (dialogSetUserPhonePrefixEdittext == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_select_prefix;
      ImageView dialogSetUserPhoneSelectPrefix = rootView.findViewById(id);
      if (dialogSetUserPhoneSelectPrefix == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_spinner_prefix;
      Spinner dialogSetUserPhoneSpinnerPrefix = rootView.findViewById(id);
      if (dialogSetUserPhoneSpinnerPrefix == null) {
        break missingId;
      }

      id = R.id.dialog_set_user_phone_title_textview;
      TextView dialogSetUserPhoneTitleTextview = rootView.findViewById(id);
      if (dialogSetUserPhoneTitleTextview == null) {
        break missingId;
      }

      // Looked up last, so its absence is reported only when the eight earlier views all exist.
      id = R.id.register_edittext_phone_number_container;
      RelativeLayout registerEdittextPhoneNumberContainer = rootView.findViewById(id);
      if (registerEdittextPhoneNumberContainer == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null; a root of any type other than
      // LinearLayout throws ClassCastException here.
      return new DialogSetUserPhoneBinding((LinearLayout) rootView, dialogSetUserPhoneAccept,
          dialogSetUserPhoneCancel, dialogSetUserPhoneEdittext, dialogSetUserPhoneMessageTextview,
          dialogSetUserPhonePrefixEdittext, dialogSetUserPhoneSelectPrefix,
          dialogSetUserPhoneSpinnerPrefix, dialogSetUserPhoneTitleTextview,
          registerEdittextPhoneNumberContainer);
    }
    // id holds the failed lookup's value, so the message carries that view's full resource name
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
