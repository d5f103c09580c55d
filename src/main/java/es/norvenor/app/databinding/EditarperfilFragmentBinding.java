/*
 * Binds the editarperfil_fragment layout, a RelativeLayout form of text fields, a spinner, buttons
 * and an image, to a holder of final fields. inflate creates the tree and hands its root to bind.
 * bind resolves each child id in a fixed order and stops at the first view it cannot find, then
 * throws with that view's resource name. Otherwise it returns one object whose fields reference
 * the live views, so edits through them change what is on screen. getRoot and activityMain both
 * give the same root RelativeLayout.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class EditarperfilFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id. bind assigns it the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button editarperfilDeleteAccountButton;

  @NonNull
  public final TextView editarperfilEditPincode;

  @NonNull
  public final EditText editarperfilEdittextEmail;

  @NonNull
  public final EditText editarperfilEdittextNewpassword;

  @NonNull
  public final EditText editarperfilEdittextNewpasswordConfirm;

  @NonNull
  public final EditText editarperfilEdittextPassword;

  @NonNull
  public final EditText editarperfilEdittextUserPhone;

  @NonNull
  public final TextView editarperfilMainTextview;

  @NonNull
  public final Button editarperfilSaveButton;

  @NonNull
  public final Spinner editarperfilSpinnerCountry;

  /**
   * Found through the id login_imageview_jma, which the footer and PIN layouts also use.
   * findViewById returns the first match, so only one such view per tree can be bound here.
   */
  @NonNull
  public final ImageView loginImageviewJma;

  @NonNull
  public final LinearLayout registerImageviewJmaContainer;

  private EditarperfilFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button editarperfilDeleteAccountButton,
      @NonNull TextView editarperfilEditPincode, @NonNull EditText editarperfilEdittextEmail,
      @NonNull EditText editarperfilEdittextNewpassword,
      @NonNull EditText editarperfilEdittextNewpasswordConfirm,
      @NonNull EditText editarperfilEdittextPassword,
      @NonNull EditText editarperfilEdittextUserPhone,
      @NonNull TextView editarperfilMainTextview, @NonNull Button editarperfilSaveButton,
      @NonNull Spinner editarperfilSpinnerCountry, @NonNull ImageView loginImageviewJma,
      @NonNull LinearLayout registerImageviewJmaContainer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.editarperfilDeleteAccountButton = editarperfilDeleteAccountButton;
    this.editarperfilEditPincode = editarperfilEditPincode;
    this.editarperfilEdittextEmail = editarperfilEdittextEmail;
    this.editarperfilEdittextNewpassword = editarperfilEdittextNewpassword;
    this.editarperfilEdittextNewpasswordConfirm = editarperfilEdittextNewpasswordConfirm;
    this.editarperfilEdittextPassword = editarperfilEdittextPassword;
    this.editarperfilEdittextUserPhone = editarperfilEdittextUserPhone;
    this.editarperfilMainTextview = editarperfilMainTextview;
    this.editarperfilSaveButton = editarperfilSaveButton;
    this.editarperfilSpinnerCountry = editarperfilSpinnerCountry;
    this.loginImageviewJma = loginImageviewJma;
    this.registerImageviewJmaContainer = registerImageviewJmaContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditarperfilFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation with no parent: the root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditarperfilFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's RelativeLayout, not parent.
    // That root is what bind casts. Adding it afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.editarperfil_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditarperfilFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      // The lookups run in declaration order, and id is reassigned before each one, so a break
      // leaves it on the failing view. If both the delete button and the save button are absent,
      // only editarperfil_delete_account_button is reported. findViewById searches the root and
      // all its descendants.
      id = R.id.editarperfil_delete_account_button;
      Button editarperfilDeleteAccountButton = rootView.findViewById(id);
      if (editarperfilDeleteAccountButton == null) {
        break missingId;
      }

      id = R.id.editarperfil_edit_pincode;
      TextView editarperfilEditPincode = rootView.findViewById(id);
      if (editarperfilEditPincode == null) {
        break missingId;
      }

      id = R.id.editarperfil_edittext_email;
      EditText editarperfilEdittextEmail = rootView.findViewById(id);
      if (editarperfilEdittextEmail == null) {
        break missingId;
      }

      id = R.id.editarperfil_edittext_newpassword;
      EditText editarperfilEdittextNewpassword = rootView.findViewById(id);
      if (editarperfilEdittextNewpassword == null) {
        break missingId;
      }

      id = R.id.editarperfil_edittext_newpassword_confirm;
      EditText editarperfilEdittextNewpasswordConfirm = rootView.findViewById(id);
      if (editarperfilEdittextNewpasswordConfirm == null) {
        break missingId;
      }

      id = R.id.editarperfil_edittext_password;
      EditText editarperfilEdittextPassword = rootView.findViewById(id);
      if (editarperfilEdittextPassword == null) {
        break missingId;
      }

      id = R.id.editarperfil_edittext_user_phone;
      EditText editarperfilEdittextUserPhone = rootView.findViewById(id);
      if (editarperfilEdittextUserPhone == null) {
        break missingId;
      }

      id = R.id.editarperfil_main_textview;
      TextView editarperfilMainTextview = rootView.findViewById(id);
      if (editarperfilMainTextview == null) {
        break missingId;
      }

      id = R.id.editarperfil_save_button;
      Button editarperfilSaveButton = rootView.findViewById(id);
      if (editarperfilSaveButton == null) {
        break missingId;
      }

      id = R.id.editarperfil_spinner_country;
      Spinner editarperfilSpinnerCountry = rootView.findViewById(id);
      if (editarperfilSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.login_imageview_jma;
      ImageView loginImageviewJma = rootView.findViewById(id);
      if (loginImageviewJma == null) {
        break missingId;
      }

      id = R.id.register_imageview_jma_container;
      LinearLayout registerImageviewJmaContainer = rootView.findViewById(id);
      if (registerImageviewJmaContainer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found a view. rootView is passed twice, once as
      // the private root and once as activityMain.
      return new EditarperfilFragmentBinding((RelativeLayout) rootView, activityMain,
          editarperfilDeleteAccountButton, editarperfilEditPincode, editarperfilEdittextEmail,
          editarperfilEdittextNewpassword, editarperfilEdittextNewpasswordConfirm,
          editarperfilEdittextPassword, editarperfilEdittextUserPhone, editarperfilMainTextview,
          editarperfilSaveButton, editarperfilSpinnerCountry, loginImageviewJma,
          registerImageviewJmaContainer);
    }
    // getResourceName yields the package:type/entry form, for example
    // es.norvenor.app:id/editarperfil_save_button. A missing view therefore surfaces as a
    // NullPointerException carrying that name, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
