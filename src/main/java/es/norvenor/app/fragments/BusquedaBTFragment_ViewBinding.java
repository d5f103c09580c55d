package es.norvenor.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class BusquedaBTFragment_ViewBinding implements Unbinder {
  private BusquedaBTFragment target;

  public BusquedaBTFragment_ViewBinding(BusquedaBTFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_mandos, "field 'listView'", ListView.class);
    target.howTo = Utils.findRequiredViewAsType(source, R.id.listamandos_howto, "field 'howTo'", TextView.class);
    target.howToImageview = Utils.findRequiredViewAsType(source, R.id.listamandos_howto_imageview, "field 'howToImageview'", ImageView.class);
    target.refreshButton = Utils.findRequiredViewAsType(source, R.id.buscamandos_refresh_button, "field 'refreshButton'", Button.class);
  }

  @Override
  public void unbind() {
    BusquedaBTFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.howTo = null;
    target.howToImageview = null;
    target.refreshButton = null;
  }
}
