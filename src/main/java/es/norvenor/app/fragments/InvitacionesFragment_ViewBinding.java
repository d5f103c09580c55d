package es.norvenor.app.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class InvitacionesFragment_ViewBinding implements Unbinder {
  private InvitacionesFragment target;

  public InvitacionesFragment_ViewBinding(InvitacionesFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_invitaciones, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    InvitacionesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
