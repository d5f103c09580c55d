/*
 * Binds the buscar_memorias_fragment layout: a LinearLayout root with three text fields, two
 * buttons, a list view and a spinner, each exposed as a public final field. inflate builds the
 * view tree and passes its root to bind. bind checks the seven children in a fixed sequence and
 * either returns the binding or throws a NullPointerException with the resource name of the first
 * id that was not found.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class BuscarMemoriasFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, assigned by the cast in bind, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button buscarMemoriasBuscarbutton;

  @NonNull
  public final EditText buscarMemoriasCliente;

  @NonNull
  public final EditText buscarMemoriasFecha;

  @NonNull
  public final EditText buscarMemoriasInstalacion;

  @NonNull
  public final Button buscarMemoriasLimpiarbutton;

  @NonNull
  public final ListView buscarMemoriasListview;

  @NonNull
  public final Spinner buscarMemoriasSpinnertipo;

  private BuscarMemoriasFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button buscarMemoriasBuscarbutton,
      @NonNull EditText buscarMemoriasCliente, @NonNull EditText buscarMemoriasFecha,
      @NonNull EditText buscarMemoriasInstalacion, @NonNull Button buscarMemoriasLimpiarbutton,
      @NonNull ListView buscarMemoriasListview, @NonNull Spinner buscarMemoriasSpinnertipo) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.buscarMemoriasBuscarbutton = buscarMemoriasBuscarbutton;
    this.buscarMemoriasCliente = buscarMemoriasCliente;
    this.buscarMemoriasFecha = buscarMemoriasFecha;
    this.buscarMemoriasInstalacion = buscarMemoriasInstalacion;
    this.buscarMemoriasLimpiarbutton = buscarMemoriasLimpiarbutton;
    this.buscarMemoriasListview = buscarMemoriasListview;
    this.buscarMemoriasSpinnertipo = buscarMemoriasSpinnertipo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuscarMemoriasFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuscarMemoriasFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is added to it separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.buscar_memorias_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuscarMemoriasFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of any type other than LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout activityMain = (LinearLayout) rootView;
      // id is updated just before each lookup so that a failed lookup breaks out with the matching
      // id. Reordering these steps changes which id is reported when several views are missing.
      id = R.id.buscar_memorias_buscarbutton;
      Button buscarMemoriasBuscarbutton = rootView.findViewById(R.id.buscar_memorias_buscarbutton);
      if (buscarMemoriasBuscarbutton == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_cliente;
      EditText buscarMemoriasCliente = rootView.findViewById(R.id.buscar_memorias_cliente);
      if (buscarMemoriasCliente == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_fecha;
      EditText buscarMemoriasFecha = rootView.findViewById(R.id.buscar_memorias_fecha);
      if (buscarMemoriasFecha == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_instalacion;
      EditText buscarMemoriasInstalacion = rootView.findViewById(R.id.buscar_memorias_instalacion);
      if (buscarMemoriasInstalacion == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_limpiarbutton;
      Button buscarMemoriasLimpiarbutton = rootView.findViewById(R.id.buscar_memorias_limpiarbutton);
      if (buscarMemoriasLimpiarbutton == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_listview;
      ListView buscarMemoriasListview = rootView.findViewById(R.id.buscar_memorias_listview);
      if (buscarMemoriasListview == null) {
        break missingId;
      }

      id = R.id.buscar_memorias_spinnertipo;
      // If the buttons, fields and list are all present but the spinner is not, this is where the
      // block is left, and the message names buscar_memorias_spinnertipo.
      Spinner buscarMemoriasSpinnertipo = rootView.findViewById(R.id.buscar_memorias_spinnertipo);
      if (buscarMemoriasSpinnertipo == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views. activityMain and the first
      // argument are the same root object.
      return new BuscarMemoriasFragmentBinding((LinearLayout) rootView, activityMain,
          buscarMemoriasBuscarbutton, buscarMemoriasCliente, buscarMemoriasFecha,
          buscarMemoriasInstalacion, buscarMemoriasLimpiarbutton, buscarMemoriasListview,
          buscarMemoriasSpinnertipo);
    }
    // For example, a missing list is reported as "es.norvenor.app:id/buscar_memorias_listview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
