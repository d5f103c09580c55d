/*
 * Binds the copy-verification screen's two log text views, result text and image, and two plots
 * onto fields of the activity, and wires the toolbar menu button to the activity's onMenuPressed.
 * Each lookup fails at once if the view id is missing or has the wrong type. unbind clears every
 * bound field and the button's listener, and may run only once; a second call throws.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidplot.xy.XYPlot;

import es.norvenor.app.R;

public class VerificarCopiaActivity_ViewBinding implements Unbinder {
  private VerificarCopiaActivity target;

  /**
   * Keeps the menu button after binding so unbind can detach the click listener it set.
   */
  private View view7f0902e5;

  public VerificarCopiaActivity_ViewBinding(VerificarCopiaActivity target) {
    // Passes the window's decor view as the root, so all lookups search the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public VerificarCopiaActivity_ViewBinding(final VerificarCopiaActivity target, View source) {
    this.target = target;

    View view;
    target.logTextviewOriginal = Utils.findRequiredViewAsType(source, R.id.verificarmando_log_textview_original, "field 'logTextviewOriginal'", TextView.class);
    target.logTextviewCopia = Utils.findRequiredViewAsType(source, R.id.verificarmando_log_textview_copia, "field 'logTextviewCopia'", TextView.class);
    target.textViewResultado = Utils.findRequiredViewAsType(source, R.id.verificarmando_textview_resultado, "field 'textViewResultado'", TextView.class);
    target.imageViewResultado = Utils.findRequiredViewAsType(source, R.id.verificarmando_imageview_resultado, "field 'imageViewResultado'", ImageView.class);
    target.plotOriginal = Utils.findRequiredViewAsType(source, R.id.verificarmando_plot_original, "field 'plotOriginal'", XYPlot.class);
    target.plotCopy = Utils.findRequiredViewAsType(source, R.id.verificarmando_plot_copy, "field 'plotCopy'", XYPlot.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view7f0902e5 = view;
    // Butterknife's debouncing listener drops repeat clicks that arrive before the previous click
    // has been handled, so onMenuPressed does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    VerificarCopiaActivity target = this.target;
    // The target is set to null just below, so this check is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logTextviewOriginal = null;
    target.logTextviewCopia = null;
    target.textViewResultado = null;
    target.imageViewResultado = null;
    target.plotOriginal = null;
    target.plotCopy = null;

    // Removing the listener means the button's anonymous listener no longer holds a reference to
    // the activity.
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
  }
}
