/*
 * Binds the activity_forget_password layout, whose RelativeLayout root doubles as activityMain, to
 * typed fields for a button, an email EditText, a title and a nested FooterBinding for the footer.
 * inflate passes the new root to bind, which finds each view by id and throws NullPointerException
 * naming the first one absent.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button forgetpasswordButton;

  @NonNull
  public final EditText forgetpasswordEdittextEmail;

  @NonNull
  public final TextView forgetpasswordTitle;

  /**
   * Footer views are reached through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final FooterBinding forgotFooterLayout;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button forgetpasswordButton,
      @NonNull EditText forgetpasswordEdittextEmail, @NonNull TextView forgetpasswordTitle,
      @NonNull FooterBinding forgotFooterLayout) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.forgetpasswordButton = forgetpasswordButton;
    this.forgetpasswordEdittextEmail = forgetpasswordEdittextEmail;
    this.forgetpasswordTitle = forgetpasswordTitle;
    this.forgotFooterLayout = forgotFooterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any id is checked, so a root that is not a RelativeLayout throws
    // ClassCastException instead of the missing-view message.
    missingId: {
      // The root view itself is the activity_main layout
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.forgetpassword_button;
      Button forgetpasswordButton = rootView.findViewById(id);
      if (forgetpasswordButton == null) {
        break missingId;
      }

      id = R.id.forgetpassword_edittext_email;
      EditText forgetpasswordEdittextEmail = rootView.findViewById(id);
      if (forgetpasswordEdittextEmail == null) {
        break missingId;
      }

      id = R.id.forgetpassword_title;
      TextView forgetpasswordTitle = rootView.findViewById(id);
      if (forgetpasswordTitle == null) {
        break missingId;
      }

      id = R.id.forgot_footer_layout;
      // Typed as a plain View because it is handed whole to FooterBinding.bind below.
      View forgotFooterLayout = rootView.findViewById(id);
      if (forgotFooterLayout == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a view that was
      // found.
      FooterBinding binding_forgotFooterLayout = FooterBinding.bind(forgotFooterLayout);

      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, activityMain,
          forgetpasswordButton, forgetpasswordEdittextEmail, forgetpasswordTitle,
          binding_forgotFooterLayout);
    }
    // If forgetpassword_edittext_email is absent, id still names it here and the message ends with
    // id/forgetpassword_edittext_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
