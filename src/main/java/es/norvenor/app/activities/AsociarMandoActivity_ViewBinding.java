package es.norvenor.app.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

/**
 * The annotations name bttn_menu and bttn_help_asociacion_mandos, which activity_asociar_mandos
 * does not hold; its toolbar ids toolbar_menu_button and toolbar_help_icon are bound instead.
 */
public class AsociarMandoActivity_ViewBinding implements Unbinder {
  private AsociarMandoActivity target;

  private View menuButtonView;

  private View helpIconView;

  public AsociarMandoActivity_ViewBinding(AsociarMandoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AsociarMandoActivity_ViewBinding(final AsociarMandoActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_mandos, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_help_icon, "method 'onHelpClicked'");
    helpIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AsociarMandoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    helpIconView.setOnClickListener(null);
    helpIconView = null;
  }
}
