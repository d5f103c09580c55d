/*
 * Binds the register screen layout to typed view fields. The inflate methods build the tree from
 * R.layout.activity_register and hand its root to bind. bind looks up each required child by id
 * and passes the results to the private constructor. Because bind is the constructor's only caller
 * and returns only after every lookup has found a view, a finished binding holds no null field.
 * The first id that cannot be found ends the lookup and is reported by resource name in a
 * NullPointerException, so a layout edit that drops or renames one of these ids fails at bind
 * time, not later at first use.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Every field is final and set once by the constructor, so callers can keep the binding and reach
 * each view without further lookups.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up,
   * so no lookup can fail for it.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView loginImageviewJma;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText registerEdittextEmail;

  @NonNull
  public final EditText registerEdittextPassword;

  @NonNull
  public final EditText registerEdittextPasswordConfirm;

  @NonNull
  public final EditText registerEdittextPhoneNumber;

  @NonNull
  public final RelativeLayout registerEdittextPhoneNumberContainer;

  @NonNull
  public final LinearLayout registerImageviewJmaContainer;

  @NonNull
  public final TextView registerIniciarsesionTextview;

  @NonNull
  public final ImageView registerSelectPrefix;

  @NonNull
  public final Spinner registerSpinnerCountry;

  @NonNull
  public final LinearLayout registerSpinnerPhoneNumberContainer;

  @NonNull
  public final EditText registerSpinnerPhoneNumberPrefix;

  @NonNull
  public final Spinner registerSpinnerPrefix;

  @NonNull
  public final CheckBox registerTermsandconditionsCheckbox;

  @NonNull
  public final TextView registerTermsandconditionsTextview;

  /**
   * Private, so instances come only from bind. Arguments arrive in field order, and several share
   * a type (five EditTexts, two Spinners), so a swapped pair would still compile while binding the
   * wrong views.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView loginImageviewJma,
      @NonNull Button registerButton, @NonNull EditText registerEdittextEmail,
      @NonNull EditText registerEdittextPassword, @NonNull EditText registerEdittextPasswordConfirm,
      @NonNull EditText registerEdittextPhoneNumber,
      @NonNull RelativeLayout registerEdittextPhoneNumberContainer,
      @NonNull LinearLayout registerImageviewJmaContainer,
      @NonNull TextView registerIniciarsesionTextview, @NonNull ImageView registerSelectPrefix,
      @NonNull Spinner registerSpinnerCountry,
      @NonNull LinearLayout registerSpinnerPhoneNumberContainer,
      @NonNull EditText registerSpinnerPhoneNumberPrefix, @NonNull Spinner registerSpinnerPrefix,
      @NonNull CheckBox registerTermsandconditionsCheckbox,
      @NonNull TextView registerTermsandconditionsTextview) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.loginImageviewJma = loginImageviewJma;
    this.registerButton = registerButton;
    this.registerEdittextEmail = registerEdittextEmail;
    this.registerEdittextPassword = registerEdittextPassword;
    this.registerEdittextPasswordConfirm = registerEdittextPasswordConfirm;
    this.registerEdittextPhoneNumber = registerEdittextPhoneNumber;
    this.registerEdittextPhoneNumberContainer = registerEdittextPhoneNumberContainer;
    this.registerImageviewJmaContainer = registerImageviewJmaContainer;
    this.registerIniciarsesionTextview = registerIniciarsesionTextview;
    this.registerSelectPrefix = registerSelectPrefix;
    this.registerSpinnerCountry = registerSpinnerCountry;
    this.registerSpinnerPhoneNumberContainer = registerSpinnerPhoneNumberContainer;
    this.registerSpinnerPhoneNumberPrefix = registerSpinnerPhoneNumberPrefix;
    this.registerSpinnerPrefix = registerSpinnerPrefix;
    this.registerTermsandconditionsCheckbox = registerTermsandconditionsCheckbox;
    this.registerTermsandconditionsTextview = registerTermsandconditionsTextview;
  }

  /**
   * Returns the object bind received, narrowed to RelativeLayout through the covariant return
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container and is not added anywhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used directly for addView.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from the parent's type. The call then returns the layout's own root, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching here instead of inside inflate keeps root pointing at the layout root. With
    // attachToRoot true, inflate would return parent, and bind would search and cast the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Labeled block: a failed lookup breaks out past the return. Every break follows an assignment
    // to id, so id is definitely assigned in the code after the block.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any id is checked.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.login_imageview_jma;
      // findViewById searches rootView and its descendants and returns the first match or null.
      // Lookups run in this fixed order, so when several views are absent only the earliest one is
      // reported.
      ImageView loginImageviewJma = rootView.findViewById(id);
      if (loginImageviewJma == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_edittext_email;
      EditText registerEdittextEmail = rootView.findViewById(id);
      if (registerEdittextEmail == null) {
        break missingId;
      }

      id = R.id.register_edittext_password;
      EditText registerEdittextPassword = rootView.findViewById(id);
      if (registerEdittextPassword == null) {
        break missingId;
      }

      id = R.id.register_edittext_password_confirm;
      EditText registerEdittextPasswordConfirm = rootView.findViewById(id);
      if (registerEdittextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.register_edittext_phone_number;
      EditText registerEdittextPhoneNumber = rootView.findViewById(id);
      if (registerEdittextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.register_edittext_phone_number_container;
      RelativeLayout registerEdittextPhoneNumberContainer = rootView.findViewById(id);
      if (registerEdittextPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.register_imageview_jma_container;
      LinearLayout registerImageviewJmaContainer = rootView.findViewById(id);
      if (registerImageviewJmaContainer == null) {
        break missingId;
      }

      id = R.id.register_iniciarsesion_textview;
      TextView registerIniciarsesionTextview = rootView.findViewById(id);
      if (registerIniciarsesionTextview == null) {
        break missingId;
      }

      id = R.id.register_select_prefix;
      ImageView registerSelectPrefix = rootView.findViewById(id);
      if (registerSelectPrefix == null) {
        break missingId;
      }

      id = R.id.register_spinner_country;
      Spinner registerSpinnerCountry = rootView.findViewById(id);
      if (registerSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.register_spinner_phone_number_container;
      LinearLayout registerSpinnerPhoneNumberContainer = rootView.findViewById(id);
      if (registerSpinnerPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.register_spinner_phone_number_prefix;
      EditText registerSpinnerPhoneNumberPrefix = rootView.findViewById(id);
      if (registerSpinnerPhoneNumberPrefix == null) {
        break missingId;
      }

      id = R.id.register_spinner_prefix;
      Spinner registerSpinnerPrefix = rootView.findViewById(id);
      if (registerSpinnerPrefix == null) {
        break missingId;
      }

      id = R.id.register_termsandconditions_checkbox;
      CheckBox registerTermsandconditionsCheckbox = rootView.findViewById(id);
      if (registerTermsandconditionsCheckbox == null) {
        break missingId;
      }

      id = R.id.register_termsandconditions_textview;
      TextView registerTermsandconditionsTextview = rootView.findViewById(id);
      if (registerTermsandconditionsTextview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, so both
      // root fields hold the same view.
      return new ActivityRegisterBinding((RelativeLayout) rootView, activityMain, loginImageviewJma,
          registerButton, registerEdittextEmail, registerEdittextPassword,
          registerEdittextPasswordConfirm, registerEdittextPhoneNumber,
          registerEdittextPhoneNumberContainer, registerImageviewJmaContainer,
          registerIniciarsesionTextview, registerSelectPrefix, registerSpinnerCountry,
          registerSpinnerPhoneNumberContainer, registerSpinnerPhoneNumberPrefix,
          registerSpinnerPrefix, registerTermsandconditionsCheckbox, registerTermsandconditionsTextview);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName returns
    // "package:type/entry", for example "es.norvenor.app:id/register_button" when that button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: es.norvenor.app:id/register_button".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
