/*
 * Fills the view fields of a BuscarMandosFragment from a layout and attaches its date, search and
 * clear handlers, then reverses both on unbind. Fields are assigned directly on the target, so
 * they must stay non-private. The three listener views are kept here so that unbind can detach
 * them.
 */
package es.norvenor.app.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class BuscarMandosFragment_ViewBinding implements Unbinder {
  private BuscarMandosFragment target;

  private View view7f090060;

  private View view7f09005e;

  private View view7f090063;

  public BuscarMandosFragment_ViewBinding(final BuscarMandosFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and names
    // the field in the message.
    target.clienteEdittext = Utils.findRequiredViewAsType(source, R.id.buscar_cliente, "field 'clienteEdittext'", EditText.class);
    target.mandoEdittext = Utils.findRequiredViewAsType(source, R.id.buscar_mando, "field 'mandoEdittext'", EditText.class);
    target.frecuenciaEdittext = Utils.findRequiredViewAsType(source, R.id.buscar_frecuencia, "field 'frecuenciaEdittext'", EditText.class);
    target.instalacionEdittext = Utils.findRequiredViewAsType(source, R.id.buscar_instalacion, "field 'instalacionEdittext'", EditText.class);
    // The date field is both a bound field and a touch target, so it is looked up once and then
    // cast, with a description naming both uses.
    view = Utils.findRequiredView(source, R.id.buscar_fecha, "field 'fechaEdittext' and method 'onDateClicked'");
    target.fechaEdittext = Utils.castView(view, R.id.buscar_fecha, "field 'fechaEdittext'", EditText.class);
    view7f090060 = view;
    // A plain touch listener, not debounced, that returns the fragment's result, so onDateClicked
    // decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onDateClicked(p0, p1);
      }
    });
    target.spinnerTipo = Utils.findRequiredViewAsType(source, R.id.buscar_spinnertipo, "field 'spinnerTipo'", Spinner.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.buscar_listview, "field 'listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.buscar_buscarbutton, "method 'onBuscarClicked'");
    view7f09005e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuscarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buscar_limpiarbutton, "method 'onLimpiarClicked'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLimpiarClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so its fields can still be cleared after this.target
    // is set to null. Clearing the fields stops the fragment from holding views after unbind.
    BuscarMandosFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clienteEdittext = null;
    target.mandoEdittext = null;
    target.frecuenciaEdittext = null;
    target.instalacionEdittext = null;
    target.fechaEdittext = null;
    target.spinnerTipo = null;
    target.listview = null;

    view7f090060.setOnTouchListener(null);
    view7f090060 = null;
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
