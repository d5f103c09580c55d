/*
 * Looks up UserInvitationsActivity's list view and connects its toolbar menu and invite-user
 * buttons to the activity's handlers through debouncing listeners. unbind throws on a second call,
 * then clears the list field and detaches both listeners.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class UserInvitationsActivity_ViewBinding implements Unbinder {
  private UserInvitationsActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View view7f0902e5;

  private View view7f0902e3;

  public UserInvitationsActivity_ViewBinding(UserInvitationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInvitationsActivity_ViewBinding(final UserInvitationsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ListView with this id.
    target.listView = Utils.findRequiredViewAsType(source, R.id.user_invitations_listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_invite_user_icon, "method 'onInviteUserClicked'");
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteUserClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInvitationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so a repeat call hits the exception above.
    this.target = null;

    target.listView = null;

    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
  }
}
