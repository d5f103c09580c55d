/*
 * Binds only the toolbar menu button of EnableButtonsActivity, sending its debounced clicks to
 * onMenuPressed. unbind detaches that listener and throws IllegalStateException if called a second
 * time.
 */
package es.norvenor.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class EnableButtonsActivity_ViewBinding implements Unbinder {
  private EnableButtonsActivity target;

  private View menuButtonView;

  public EnableButtonsActivity_ViewBinding(EnableButtonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnableButtonsActivity_ViewBinding(final EnableButtonsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks toolbar_menu_button; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    EnableButtonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
