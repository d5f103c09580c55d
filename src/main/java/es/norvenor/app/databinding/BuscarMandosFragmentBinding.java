/*
 * Binds the buscar_mandos_fragment layout: a LinearLayout root with five text fields, a spinner,
 * two buttons and a list view, each exposed as a public final field. inflate creates the view tree
 * and hands its root to bind. bind finds the nine children one at a time and either builds the
 * binding or throws a NullPointerException carrying the resource name of the first id it could not
 * find.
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

public final class BuscarMandosFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, captured by the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button buscarBuscarbutton;

  @NonNull
  public final EditText buscarCliente;

  @NonNull
  public final EditText buscarFecha;

  @NonNull
  public final EditText buscarFrecuencia;

  @NonNull
  public final EditText buscarInstalacion;

  @NonNull
  public final Button buscarLimpiarbutton;

  @NonNull
  public final ListView buscarListview;

  @NonNull
  public final EditText buscarMando;

  @NonNull
  public final Spinner buscarSpinnertipo;

  private BuscarMandosFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button buscarBuscarbutton,
      @NonNull EditText buscarCliente, @NonNull EditText buscarFecha,
      @NonNull EditText buscarFrecuencia, @NonNull EditText buscarInstalacion,
      @NonNull Button buscarLimpiarbutton, @NonNull ListView buscarListview,
      @NonNull EditText buscarMando, @NonNull Spinner buscarSpinnertipo) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.buscarBuscarbutton = buscarBuscarbutton;
    this.buscarCliente = buscarCliente;
    this.buscarFecha = buscarFecha;
    this.buscarFrecuencia = buscarFrecuencia;
    this.buscarInstalacion = buscarInstalacion;
    this.buscarLimpiarbutton = buscarLimpiarbutton;
    this.buscarListview = buscarListview;
    this.buscarMando = buscarMando;
    this.buscarSpinnertipo = buscarSpinnertipo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuscarMandosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuscarMandosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The root is added to it just when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.buscar_mandos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuscarMandosFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is searched for.
      LinearLayout activityMain = (LinearLayout) rootView;
      // Assigning id before the lookup is what lets the break report this view. If the assignment
      // came after the null check, the message would name the previous view instead.
      id = R.id.buscar_buscarbutton;
      Button buscarBuscarbutton = rootView.findViewById(R.id.buscar_buscarbutton);
      if (buscarBuscarbutton == null) {
        break missingId;
      }

      id = R.id.buscar_cliente;
      EditText buscarCliente = rootView.findViewById(R.id.buscar_cliente);
      if (buscarCliente == null) {
        break missingId;
      }

      id = R.id.buscar_fecha;
      EditText buscarFecha = rootView.findViewById(R.id.buscar_fecha);
      if (buscarFecha == null) {
        break missingId;
      }

      id = R.id.buscar_frecuencia;
      EditText buscarFrecuencia = rootView.findViewById(R.id.buscar_frecuencia);
      if (buscarFrecuencia == null) {
        break missingId;
      }

      id = R.id.buscar_instalacion;
      EditText buscarInstalacion = rootView.findViewById(R.id.buscar_instalacion);
      if (buscarInstalacion == null) {
        break missingId;
      }

      id = R.id.buscar_limpiarbutton;
      Button buscarLimpiarbutton = rootView.findViewById(R.id.buscar_limpiarbutton);
      if (buscarLimpiarbutton == null) {
        break missingId;
      }

      id = R.id.buscar_listview;
      ListView buscarListview = rootView.findViewById(R.id.buscar_listview);
      if (buscarListview == null) {
        break missingId;
      }

      id = R.id.buscar_mando;
      EditText buscarMando = rootView.findViewById(R.id.buscar_mando);
      if (buscarMando == null) {
        break missingId;
      }

      id = R.id.buscar_spinnertipo;
      // This is the last check: if only the spinner is absent, the eight earlier lookups succeed
      // and the message names buscar_spinnertipo.
      Spinner buscarSpinnertipo = rootView.findViewById(R.id.buscar_spinnertipo);
      if (buscarSpinnertipo == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same object already held in activityMain,
      // so both fields point to one view.
      return new BuscarMandosFragmentBinding((LinearLayout) rootView, activityMain,
          buscarBuscarbutton, buscarCliente, buscarFecha, buscarFrecuencia, buscarInstalacion,
          buscarLimpiarbutton, buscarListview, buscarMando, buscarSpinnertipo);
    }
    // For example, a missing date field is reported as "es.norvenor.app:id/buscar_fecha".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
