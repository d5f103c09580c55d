/*
 * Binds ForgetPasswordActivity's email field and its send button to the activity. The button's
 * debounced clicks call sendPasswordClicked. unbind clears the field and removes the listener, and
 * throws if the bindings were already cleared.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View forgetPasswordButtonView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText.
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.forgetpassword_edittext_email, "field 'emailEdittext'", EditText.class);
    // The button itself is not stored on the activity, only here for unbind.
    view = Utils.findRequiredView(source, R.id.forgetpassword_button, "method 'sendPasswordClicked'");
    forgetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendPasswordClicked();
      }
    });
  }

  /**
   * Nulls target first so that a second call fails fast instead of touching freed views.
   */
  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailEdittext = null;

    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
