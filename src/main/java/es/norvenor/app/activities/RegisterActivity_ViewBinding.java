/*
 * Connects RegisterActivity to its views: the constructor finds each annotated field's view by id
 * under a root view, casts it to the field's type and assigns it. It also attaches a text watcher
 * to the prefix field and debounced click listeners to the register and select-prefix views,
 * keeping those three views for later. unbind may run only once; it clears the activity's view
 * fields and detaches every listener, so the views no longer call into the activity.
 */
package es.norvenor.app.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind removes the watcher from the same view it was added to.
   */
  private View view7f090265;

  private TextWatcher view7f090265TextWatcher;

  private View view7f09025a;

  private View view7f090262;

  /**
   * With no explicit root, views are searched under the window's decor view, so the activity's
   * layout must already be set.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.paisesSpinner = Utils.findRequiredViewAsType(source, R.id.register_spinner_country, "field 'paisesSpinner'", Spinner.class);
    target.prefixesSpinner = Utils.findRequiredViewAsType(source, R.id.register_spinner_prefix, "field 'prefixesSpinner'", Spinner.class);
    // The prefix view is looked up once and used both for the field and for the watcher.
    view = Utils.findRequiredView(source, R.id.register_spinner_phone_number_prefix, "field 'prefixEdittext' and method 'afterSerialFixChanged'");
    target.prefixEdittext = Utils.castView(view, R.id.register_spinner_phone_number_prefix, "field 'prefixEdittext'", EditText.class);
    view7f090265 = view;
    view7f090265TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the on-change callback is forwarded; the CharSequence is cast to Editable to match
        // the activity's method.
        target.afterSerialFixChanged(Utils.castParam(p0, "onTextChanged", 0, "afterSerialFixChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090265TextWatcher);
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.register_edittext_email, "field 'emailEdittext'", EditText.class);
    target.passwordEdittext = Utils.findRequiredViewAsType(source, R.id.register_edittext_password, "field 'passwordEdittext'", EditText.class);
    target.passwordConfirmEdittext = Utils.findRequiredViewAsType(source, R.id.register_edittext_password_confirm, "field 'passwordConfirmEdittext'", EditText.class);
    target.phoneNumberContainer = Utils.findRequiredViewAsType(source, R.id.register_spinner_phone_number_container, "field 'phoneNumberContainer'", LinearLayout.class);
    target.phoneNumberEdittext = Utils.findRequiredViewAsType(source, R.id.register_edittext_phone_number, "field 'phoneNumberEdittext'", EditText.class);
    target.termsAndConditionsTextview = Utils.findRequiredViewAsType(source, R.id.register_termsandconditions_textview, "field 'termsAndConditionsTextview'", TextView.class);
    target.termsAndConditionsCheckbox = Utils.findRequiredViewAsType(source, R.id.register_termsandconditions_checkbox, "field 'termsAndConditionsCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_button, "method 'registerClicked'");
    view7f09025a = view;
    // Debounced, so rapid repeated taps are collapsed instead of each starting a registration.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_select_prefix, "method 'onSelectPrefixClicked'");
    view7f090262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPrefixClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paisesSpinner = null;
    target.prefixesSpinner = null;
    target.prefixEdittext = null;
    target.emailEdittext = null;
    target.passwordEdittext = null;
    target.passwordConfirmEdittext = null;
    target.phoneNumberContainer = null;
    target.phoneNumberEdittext = null;
    target.termsAndConditionsTextview = null;
    target.termsAndConditionsCheckbox = null;

    ((TextView) view7f090265).removeTextChangedListener(view7f090265TextWatcher);
    view7f090265TextWatcher = null;
    view7f090265 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f090262.setOnClickListener(null);
    view7f090262 = null;
  }
}
