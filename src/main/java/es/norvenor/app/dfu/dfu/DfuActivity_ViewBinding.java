/*
 * Wires the toolbar menu button of a DfuActivity to its onMenuPressed method and undoes that
 * wiring on unbind. The button view is kept in a field so that unbind can detach its listener.
 */
package es.norvenor.app.dfu.dfu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class DfuActivity_ViewBinding implements Unbinder {
  private DfuActivity target;

  private View view7f0902e5;

  public DfuActivity_ViewBinding(DfuActivity target) {
    // Uses the window's decor view as the lookup root, so the button is searched for across the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public DfuActivity_ViewBinding(final DfuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
  }
}
