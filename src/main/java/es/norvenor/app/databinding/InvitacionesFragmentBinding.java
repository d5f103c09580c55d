/*
 * Binds the invitaciones_fragment layout, a LinearLayout root containing one ListView. inflate
 * creates the tree and delegates to bind. bind finds the list by id and returns a holder. If the
 * list is absent, it throws with that id's resource name.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class InvitacionesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewInvitaciones;

  private InvitacionesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewInvitaciones) {
    this.rootView = rootView;
    this.listviewInvitaciones = listviewInvitaciones;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitacionesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitacionesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root itself. Attaching
    // afterward requires a non-null parent.
    View root = inflater.inflate(R.layout.invitaciones_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitacionesFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // id is stored before searching, so the throw below can name the view that was not found.
      id = R.id.listview_invitaciones;
      ListView listviewInvitaciones = rootView.findViewById(id);
      if (listviewInvitaciones == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after the list was found. A wrong root type
      // then fails with ClassCastException.
      return new InvitacionesFragmentBinding((LinearLayout) rootView, listviewInvitaciones);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
