/*
 * Adds MainActivity's toolbar refresh view to the bindings inherited from
 * DrawerActivity_ViewBinding. The superclass binds its views first, then a debounced click on the
 * refresh view calls onRefreshButtonsClicked. unbind removes that listener before delegating to
 * the superclass, and a second call throws.
 */
package es.norvenor.app.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.DrawerActivity_ViewBinding;

public class MainActivity_ViewBinding extends DrawerActivity_ViewBinding {
  private MainActivity target;

  private View view2131296999;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_refresh_buttons_imageview, "method 'onRefreshButtonsClicked'");
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshButtonsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296999.setOnClickListener(null);
    view2131296999 = null;

    // Called last, after this class has released its own view.
    super.unbind();
  }
}
