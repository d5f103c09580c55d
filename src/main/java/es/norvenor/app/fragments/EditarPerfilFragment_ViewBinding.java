/*
 * Connects EditarPerfilFragment to its inflated layout. The constructor finds each required view
 * by id, casts it and assigns it to the fragment's fields. It also attaches click listeners that
 * call the fragment's PIN, save and delete handlers. unbind reverses this: it clears the fields,
 * removes the listeners and drops every reference.
 */
package es.norvenor.app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class EditarPerfilFragment_ViewBinding implements Unbinder {
  private EditarPerfilFragment target;

  /**
   * The PIN link, the save button and the delete button are kept in these three fields only so
   * that unbind can remove their listeners.
   */
  private View view7f090125;

  private View view7f09012c;

  private View view7f090124;

  @UiThread
  public EditarPerfilFragment_ViewBinding(final EditarPerfilFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing from the layout or the view
    // has another type, so layout changes must keep these ids.
    target.paisesSpinner = Utils.findRequiredViewAsType(source, R.id.editarperfil_spinner_country, "field 'paisesSpinner'", Spinner.class);
    target.emailEdittext = Utils.findRequiredViewAsType(source, R.id.editarperfil_edittext_email, "field 'emailEdittext'", EditText.class);
    target.passwordEdittext = Utils.findRequiredViewAsType(source, R.id.editarperfil_edittext_password, "field 'passwordEdittext'", EditText.class);
    target.newPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.editarperfil_edittext_newpassword, "field 'newPasswordEdittext'", EditText.class);
    target.confirmNewPasswordEdittext = Utils.findRequiredViewAsType(source, R.id.editarperfil_edittext_newpassword_confirm, "field 'confirmNewPasswordEdittext'", EditText.class);
    target.phoneNumberEdittext = Utils.findRequiredViewAsType(source, R.id.editarperfil_edittext_user_phone, "field 'phoneNumberEdittext'", EditText.class);
    // The PIN view is found once and used twice: it is cast to a TextView for the field and also
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.editarperfil_edit_pincode, "field 'editPinCodeTextview' and method 'onEditPinCodeClicked'");
    target.editPinCodeTextview = Utils.castView(view, R.id.editarperfil_edit_pincode, "field 'editPinCodeTextview'", TextView.class);
    view7f090125 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditPinCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editarperfil_save_button, "method 'onSaveClicked'");
    view7f09012c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editarperfil_delete_account_button, "method 'onDeleteAccountClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditarPerfilFragment target = this.target;
    // A second call fails, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paisesSpinner = null;
    target.emailEdittext = null;
    target.passwordEdittext = null;
    target.newPasswordEdittext = null;
    target.confirmNewPasswordEdittext = null;
    target.phoneNumberEdittext = null;
    target.editPinCodeTextview = null;

    // Removing the listeners stops the views from holding on to the old fragment after the
    // bindings are cleared.
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09012c.setOnClickListener(null);
    view7f09012c = null;
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
  }
}
