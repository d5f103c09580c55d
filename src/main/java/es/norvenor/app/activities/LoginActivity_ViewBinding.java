/*
 * Binds a LoginActivity to its layout. The constructor looks up the email and password EditText
 * fields and three clickable views, and routes their debounced clicks to registerClicked,
 * forgetPasswordClicked and loginClicked. Each clickable view is kept in a field so unbind can
 * remove its listener later. unbind clears the target first, so a second call throws
 * IllegalStateException.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296446;

  private View view2131296448;

  private View view2131296760;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is absent or the
    // view is not an EditText.
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.login_edittext_email, "field 'emailEdittext'", EditText.class);
    target.passwordEdittext = Utils.findRequiredViewAsType(source, R.id.login_edittext_password, "field 'passwordEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_register_link, "method 'registerClicked'");
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_textview, "method 'forgetPasswordClicked'");
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "method 'loginClicked'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup is what makes a repeated unbind hit the check above.
    this.target = null;

    target.emailEdittext = null;
    target.passwordEdittext = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
