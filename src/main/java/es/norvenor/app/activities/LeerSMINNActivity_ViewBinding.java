/*
 * Connects LeerSMINNActivity to its layout: it looks up the four frame EditTexts and the two
 * buttons in a source view, then routes button clicks to onSendRequestClicked and onMenuPressed.
 * The one-argument constructor uses the activity window's decor view as the source. unbind clears
 * every reference and listener, and a second call throws.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class LeerSMINNActivity_ViewBinding implements Unbinder {
  private LeerSMINNActivity target;

  /**
   * Kept so unbind can detach this button's click listener later.
   */
  private View view7f0901a6;

  private View view7f0902e5;

  public LeerSMINNActivity_ViewBinding(LeerSMINNActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeerSMINNActivity_ViewBinding(final LeerSMINNActivity target, View source) {
    this.target = target;

    View view;
    target.button1Trama = Utils.findRequiredViewAsType(source, R.id.leersminn_button1_trama, "field 'button1Trama'", EditText.class);
    target.button2Trama = Utils.findRequiredViewAsType(source, R.id.leersminn_button2_trama, "field 'button2Trama'", EditText.class);
    target.button3Trama = Utils.findRequiredViewAsType(source, R.id.leersminn_button3_trama, "field 'button3Trama'", EditText.class);
    target.button4Trama = Utils.findRequiredViewAsType(source, R.id.leersminn_button4_trama, "field 'button4Trama'", EditText.class);
    view = Utils.findRequiredView(source, R.id.leersminn_sendrequest_button, "method 'onSendRequestClicked'");
    view7f0901a6 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so one tap cannot
    // send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view7f0902e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LeerSMINNActivity target = this.target;
    // The first unbind nulls target, so calling unbind again fails here instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button1Trama = null;
    target.button2Trama = null;
    target.button3Trama = null;
    target.button4Trama = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    view7f0901a6.setOnClickListener(null);
    view7f0901a6 = null;
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
  }
}
