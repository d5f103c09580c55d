/*
 * Assigns the activity's list and filter views and forwards toolbar button clicks to onMenuPressed
 * through a debouncing listener. unbind nulls those fields and the listener; calling it again
 * throws.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class SeleccionarDecryptedFrameActivity_ViewBinding implements Unbinder {
  private SeleccionarDecryptedFrameActivity target;

  private View toolbarMenuButtonView;

  public SeleccionarDecryptedFrameActivity_ViewBinding(SeleccionarDecryptedFrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeleccionarDecryptedFrameActivity_ViewBinding(final SeleccionarDecryptedFrameActivity target,
      View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id or a wrong view type throws, and the error names
    // the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview_frames, "field 'listView'", ListView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.decrypted_frames_filter_edittext, "field 'filter'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    toolbarMenuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The local reference lets the fields be nulled after this.target has been cleared.
    SeleccionarDecryptedFrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.filter = null;

    toolbarMenuButtonView.setOnClickListener(null);
    toolbarMenuButtonView = null;
  }
}
