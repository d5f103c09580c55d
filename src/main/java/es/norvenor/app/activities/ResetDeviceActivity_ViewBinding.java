/*
 * Looks up the toolbar menu button and sends its clicks to onMenuPressed through a debouncing
 * listener. unbind drops the listener and the target; a second unbind throws. The one-argument
 * constructor uses the window's decor view as the view root.
 */
package es.norvenor.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class ResetDeviceActivity_ViewBinding implements Unbinder {
  private ResetDeviceActivity target;

  private View toolbarMenuButtonView;

  public ResetDeviceActivity_ViewBinding(ResetDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetDeviceActivity_ViewBinding(final ResetDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    toolbarMenuButtonView = view;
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

    toolbarMenuButtonView.setOnClickListener(null);
    toolbarMenuButtonView = null;
  }
}
