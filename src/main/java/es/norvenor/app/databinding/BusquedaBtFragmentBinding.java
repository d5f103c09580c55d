/*
 * Binds the busqueda_bt_fragment layout: a RelativeLayout root containing a button, a text view,
 * an image view and a list view, each exposed as a public final field. inflate creates the view
 * tree and passes its root to bind. bind looks up the four children in order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class BusquedaBtFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buscamandosRefreshButton;

  @NonNull
  public final TextView listamandosHowto;

  @NonNull
  public final ImageView listamandosHowtoImageview;

  @NonNull
  public final ListView listviewMandos;

  private BusquedaBtFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buscamandosRefreshButton, @NonNull TextView listamandosHowto,
      @NonNull ImageView listamandosHowtoImageview, @NonNull ListView listviewMandos) {
    this.rootView = rootView;
    this.buscamandosRefreshButton = buscamandosRefreshButton;
    this.listamandosHowto = listamandosHowto;
    this.listamandosHowtoImageview = listamandosHowtoImageview;
    this.listviewMandos = listviewMandos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusquedaBtFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusquedaBtFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is attached below just when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.busqueda_bt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusquedaBtFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a null result breaks out with that id. For
      // example, if the refresh button is missing, the block is left here with
      // buscamandos_refresh_button.
      id = R.id.buscamandos_refresh_button;
      Button buscamandosRefreshButton = rootView.findViewById(R.id.buscamandos_refresh_button);
      if (buscamandosRefreshButton == null) {
        break missingId;
      }

      id = R.id.listamandos_howto;
      TextView listamandosHowto = rootView.findViewById(R.id.listamandos_howto);
      if (listamandosHowto == null) {
        break missingId;
      }

      id = R.id.listamandos_howto_imageview;
      ImageView listamandosHowtoImageview = rootView.findViewById(R.id.listamandos_howto_imageview);
      if (listamandosHowtoImageview == null) {
        break missingId;
      }

      id = R.id.listview_mandos;
      ListView listviewMandos = rootView.findViewById(R.id.listview_mandos);
      if (listviewMandos == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // RelativeLayout therefore throws ClassCastException here, not the missing-view error.
      return new BusquedaBtFragmentBinding((RelativeLayout) rootView, buscamandosRefreshButton,
          listamandosHowto, listamandosHowtoImageview, listviewMandos);
    }
    // For example, a missing list is reported as "es.norvenor.app:id/listview_mandos".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
