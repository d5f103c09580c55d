/*
 * Connects UnlockAppActivity's layout to its fields and click handlers, and later removes that
 * connection. The two-argument constructor looks up the message text view and the four circles and
 * stores them in the activity's fields. It then attaches a debouncing click listener to each of
 * the ten number buttons, the logout button and the clean button, and each listener forwards to
 * the matching activity method. Each button view is kept in its own field so unbind can detach its
 * listener. The one-argument constructor uses the activity window's decor view as the root for the
 * search.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class UnlockAppActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private UnlockAppActivity target;

  /**
   * These button views are kept only so unbind can remove their listeners.
   */
  private View view7f0902f5;

  private View view7f0902f6;

  private View view7f0902f7;

  private View view7f0902f8;

  private View view7f0902f9;

  private View view7f0902fa;

  private View view7f0902fb;

  private View view7f0902fc;

  private View view7f0902fd;

  private View view7f0902fe;

  private View view7f0902f4;

  private View view7f0902ff;

  public UnlockAppActivity_ViewBinding(UnlockAppActivity target) {
    // Searches from the window's decor view, so it needs the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public UnlockAppActivity_ViewBinding(final UnlockAppActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the layout lacks this id or holds another view type, and the
    // quoted text names the field in that error.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.unlock_text, "field 'messageTextView'", TextView.class);
    target.circle1 = Utils.findRequiredViewAsType(source, R.id.unlock_circle_1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.unlock_circle_2, "field 'circle2'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.unlock_circle_3, "field 'circle3'", ImageView.class);
    target.circle4 = Utils.findRequiredViewAsType(source, R.id.unlock_circle_4, "field 'circle4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.unlock_number_0, "method 'on0Clicked'");
    view7f0902f5 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a burst of taps does not all reach
    // the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on0Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_1, "method 'on1Clicked'");
    view7f0902f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on1Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_2, "method 'on2Clicked'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on2Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_3, "method 'on3Clicked'");
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on3Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_4, "method 'on4Clicked'");
    view7f0902f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on4Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_5, "method 'on5Clicked'");
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on5Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_6, "method 'on6Clicked'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on6Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_7, "method 'on7Clicked'");
    view7f0902fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on7Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_8, "method 'on8Clicked'");
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on8Clicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_number_9, "method 'on9Clicked'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on9Clicked();
      }
    });
    // The logout button opens the confirmation dialog in the activity rather than logging out
    // directly.
    view = Utils.findRequiredView(source, R.id.unlock_logout, "method 'onLogoutClicked'");
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClicked();
      }
    });
    // The clean button deletes one digit per accepted click.
    view = Utils.findRequiredView(source, R.id.unlock_number_clean, "method 'onCleanClicked'");
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCleanClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnlockAppActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so the check above catches any repeat call.
    this.target = null;

    // Nulling these fields drops the activity's references to the bound views.
    target.messageTextView = null;
    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.circle4 = null;

    // Each listener is detached before its view reference is dropped, so the buttons stop calling
    // into the activity.
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f9.setOnClickListener(null);
    view7f0902f9 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f0902fc.setOnClickListener(null);
    view7f0902fc = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
  }
}
