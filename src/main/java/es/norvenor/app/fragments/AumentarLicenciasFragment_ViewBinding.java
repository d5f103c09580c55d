/*
 * Connects four buttons of an AumentarLicenciasFragment layout to the fragment's click methods and
 * disconnects them on unbind. Each button view is looked up in the given source view, kept in its
 * own field and given a debouncing listener that calls one fragment method. Unbind clears the
 * target, detaches each listener and drops each view reference.
 */
package es.norvenor.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class AumentarLicenciasFragment_ViewBinding implements Unbinder {
  private AumentarLicenciasFragment target;

  private View view7f090058;

  private View view7f090047;

  private View view7f0900b6;

  private View view7f090167;

  public AumentarLicenciasFragment_ViewBinding(final AumentarLicenciasFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, using the quoted text in the error,
    // so a layout lacking any of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.borrarasociaciones_button, "method 'onRemoveAssociationsClicked'");
    view7f090058 = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveAssociationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_admin_button, "method 'onAddAdminClicked'");
    view7f090047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAdminClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.consultarasociaciones_button, "method 'onCheckAssociationsClicked'");
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckAssociationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.habilitarbotones_button, "method 'onEnableButtonsClicked'");
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnableButtonsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
    view7f090047.setOnClickListener(null);
    view7f090047 = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
  }
}
