/*
 * Links RemoteUsersActivity's view fields and click handlers to the views of a layout, and
 * releases them in unbind. The one-argument constructor uses the activity window's decor view as
 * the source, and each lookup fails if its required view id is missing. Each click listener is a
 * debouncing wrapper that calls one of the activity's handler methods. Every view given a listener
 * is also kept in a field, so that unbind can remove the listener.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class RemoteUsersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private RemoteUsersActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the four fields below serve the
   * same purpose.
   */
  private View licensesTextviewView;

  private View inviteUserIconView;

  private View menuButtonView;

  private View addLicensesView;

  private View removeAllView;

  public RemoteUsersActivity_ViewBinding(RemoteUsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemoteUsersActivity_ViewBinding(final RemoteUsersActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.remote_users_listview, "field 'listView'", ListView.class);
    target.deviceNameTextview = Utils.findRequiredViewAsType(source, R.id.remote_users_licenses_device_name_textview, "field 'deviceNameTextview'", TextView.class);
    // This view is both a field and a click target, so it is found as a plain View, then cast for
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.remote_users_licenses_textview, "field 'licensesTextview' and method 'onShowLicensesInfoClicked'");
    target.licensesTextview = Utils.castView(view, R.id.remote_users_licenses_textview, "field 'licensesTextview'", TextView.class);
    licensesTextviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowLicensesInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_invite_user_icon, "method 'onInviteUserClicked'");
    inviteUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteUserClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitaciones_add_licenses, "method 'onAddLicensesClicked'");
    addLicensesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLicensesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitaciones_removeall, "method 'onRemoveLicensesClicked'");
    removeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveLicensesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteUsersActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.deviceNameTextview = null;
    target.licensesTextview = null;

    // Listeners are removed from the views so they no longer call the activity.
    licensesTextviewView.setOnClickListener(null);
    licensesTextviewView = null;
    inviteUserIconView.setOnClickListener(null);
    inviteUserIconView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    addLicensesView.setOnClickListener(null);
    addLicensesView = null;
    removeAllView.setOnClickListener(null);
    removeAllView = null;
  }
}
