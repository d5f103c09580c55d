/*
 * Connects IdiomasFragment to its layout. The constructor assigns the language spinner and routes
 * save-button clicks through a debouncing listener to saveButtonClicked. unbind clears the spinner
 * field, detaches that listener and can be called only once.
 */
package es.norvenor.app.fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class IdiomasFragment_ViewBinding implements Unbinder {
  private IdiomasFragment target;

  /**
   * The save button is kept only so that unbind can remove its listener.
   */
  private View view7f090178;

  @UiThread
  public IdiomasFragment_ViewBinding(final IdiomasFragment target, View source) {
    this.target = target;

    View view;
    // Binding fails immediately if the spinner id is missing or its view is not a Spinner.
    target.idiomaSpinner = Utils.findRequiredViewAsType(source, R.id.idioma_spinner, "field 'idiomaSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.idiomas_save_button, "method 'saveButtonClicked'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IdiomasFragment target = this.target;
    // target is set to null on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idiomaSpinner = null;

    view7f090178.setOnClickListener(null);
    view7f090178 = null;
  }
}
