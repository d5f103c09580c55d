/*
 * Binds DialogFixCodeGraph.plot to the R.id.plot view and clears it on unbind. The one-argument
 * constructor searches from the window's decor view, so the dialog's content must already be set.
 * unbind can run once; a second call throws IllegalStateException.
 */
package es.norvenor.app.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidplot.xy.XYPlot;

import es.norvenor.app.R;

public class DialogFixCodeGraph_ViewBinding implements Unbinder {
  private DialogFixCodeGraph target;

  public DialogFixCodeGraph_ViewBinding(DialogFixCodeGraph target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogFixCodeGraph_ViewBinding(DialogFixCodeGraph target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id of type XYPlot.
    target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", XYPlot.class);
  }

  @Override
  public void unbind() {
    DialogFixCodeGraph target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plot = null;
  }
}
