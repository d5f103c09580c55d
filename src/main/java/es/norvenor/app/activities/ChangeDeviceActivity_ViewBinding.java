/*
 * Wires the toolbar menu button of ChangeDeviceActivity to its onMenuPressed method, and removes
 * that listener again in unbind.
 */
package es.norvenor.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class ChangeDeviceActivity_ViewBinding implements Unbinder {
  private ChangeDeviceActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View view2131296997;

  public ChangeDeviceActivity_ViewBinding(ChangeDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceActivity_ViewBinding(final ChangeDeviceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view2131296997 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap triggers onMenuPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails with IllegalStateException because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296997.setOnClickListener(null);
    view2131296997 = null;
  }
}
