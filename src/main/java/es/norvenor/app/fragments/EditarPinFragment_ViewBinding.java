/*
 * Connects EditarPinFragment to its layout. The constructor assigns the three PIN fields and
 * routes clicks on the save button to onSaveClicked. unbind clears the fields and removes that
 * listener.
 */
package es.norvenor.app.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class EditarPinFragment_ViewBinding implements Unbinder {
  private EditarPinFragment target;

  /**
   * The save button is kept only so that unbind can detach its click listener.
   */
  private View view7f09012e;

  @UiThread
  public EditarPinFragment_ViewBinding(final EditarPinFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if its id is missing or its view is not an EditText.
    target.currentEdittext = Utils.findRequiredViewAsType(source, R.id.editpin_current, "field 'currentEdittext'", EditText.class);
    target.newEdittext = Utils.findRequiredViewAsType(source, R.id.editpin_new, "field 'newEdittext'", EditText.class);
    target.confirmEdittext = Utils.findRequiredViewAsType(source, R.id.editpin_confirm, "field 'confirmEdittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editarpin_save_button, "method 'onSaveClicked'");
    view7f09012e = view;
    // ButterKnife's debouncing listener filters out rapid repeated taps, so a double tap does not
    // save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EditarPinFragment target = this.target;
    // Calling unbind twice fails, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentEdittext = null;
    target.newEdittext = null;
    target.confirmEdittext = null;

    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
  }
}
