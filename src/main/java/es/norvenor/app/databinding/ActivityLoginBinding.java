/*
 * Binds the activity_login layout, whose root RelativeLayout also serves as the activityMain
 * field. bind casts the root first, then looks up seven views by ID in a fixed order. The footer
 * view is wrapped in a nested FooterBinding before the search continues. The first absent ID ends
 * the search with an exception naming it. Otherwise the private constructor stores the references,
 * with the footer kept as its binding rather than as a raw view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView forgetPasswordTextview;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginEdittextEmail;

  @NonNull
  public final EditText loginEdittextPassword;

  /**
   * Holds a FooterBinding, not a View, so the footer's own child views are reached through this
   * nested object.
   */
  @NonNull
  public final FooterBinding loginFooterLayout;

  @NonNull
  public final TextView loginIniciarsesionTextview;

  @NonNull
  public final TextView loginRegisterLink;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView forgetPasswordTextview,
      @NonNull Button loginButton, @NonNull EditText loginEdittextEmail,
      @NonNull EditText loginEdittextPassword, @NonNull FooterBinding loginFooterLayout,
      @NonNull TextView loginIniciarsesionTextview, @NonNull TextView loginRegisterLink) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.forgetPasswordTextview = forgetPasswordTextview;
    this.loginButton = loginButton;
    this.loginEdittextEmail = loginEdittextEmail;
    this.loginEdittextPassword = loginEdittextPassword;
    this.loginFooterLayout = loginFooterLayout;
    this.loginIniciarsesionTextview = loginIniciarsesionTextview;
    this.loginRegisterLink = loginRegisterLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException at once.
    // activityMain and rootView therefore always refer to the same object.
    RelativeLayout activityMain = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.forget_password_textview;
      TextView forgetPasswordTextview = rootView.findViewById(id);
      if (forgetPasswordTextview == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_edittext_email;
      EditText loginEdittextEmail = rootView.findViewById(id);
      if (loginEdittextEmail == null) {
        break missingId;
      }

      id = R.id.login_edittext_password;
      EditText loginEdittextPassword = rootView.findViewById(id);
      if (loginEdittextPassword == null) {
        break missingId;
      }

      id = R.id.login_footer_layout;
      // Typed as plain View because only its presence is checked here; its inner views are
      // resolved by FooterBinding.bind on the next step.
      View loginFooterLayout = rootView.findViewById(id);
      if (loginFooterLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so FooterBinding.bind never receives null. Nothing
      // here catches what it throws, so any failure leaves this bind unchanged.
      FooterBinding binding_loginFooterLayout = FooterBinding.bind(loginFooterLayout);

      id = R.id.login_iniciarsesion_textview;
      TextView loginIniciarsesionTextview = rootView.findViewById(id);
      if (loginIniciarsesionTextview == null) {
        break missingId;
      }

      id = R.id.login_register_link;
      TextView loginRegisterLink = rootView.findViewById(id);
      if (loginRegisterLink == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, activityMain, forgetPasswordTextview,
          loginButton, loginEdittextEmail, loginEdittextPassword, binding_loginFooterLayout,
          loginIniciarsesionTextview, loginRegisterLink);
    }
    // id still holds the last ID tried. For example, if every earlier view was present and
    // login_register_link was not, the message names login_register_link.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
