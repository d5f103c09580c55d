/*
 * Binds the lista_mandos_fragment layout, a RelativeLayout root holding a header TextView and a
 * ListView. inflate builds the tree and passes it to bind. bind looks up the header, then the
 * list. It returns both with the root in an immutable holder, or throws naming the first id it did
 * not find.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ListaMandosFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView listamandosHeaderTextview;

  @NonNull
  public final ListView listviewMandos;

  private ListaMandosFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView listamandosHeaderTextview, @NonNull ListView listviewMandos) {
    this.rootView = rootView;
    this.listamandosHeaderTextview = listamandosHeaderTextview;
    this.listviewMandos = listviewMandos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListaMandosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListaMandosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's RelativeLayout rather than
    // parent. That root is what bind casts. Attaching afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.lista_mandos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListaMandosFragmentBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      // The header is searched first, so if both views are missing, the error names
      // listamandos_header_textview. id is reassigned before each search for that purpose.
      id = R.id.listamandos_header_textview;
      TextView listamandosHeaderTextview = rootView.findViewById(id);
      if (listamandosHeaderTextview == null) {
        break missingId;
      }

      id = R.id.listview_mandos;
      ListView listviewMandos = rootView.findViewById(id);
      if (listviewMandos == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ListaMandosFragmentBinding((RelativeLayout) rootView, listamandosHeaderTextview,
          listviewMandos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
