/*
 * Fills LeerFAACActivity's sixteen EditText fields from its layout and attaches click handlers to
 * the send-request button and the toolbar menu button. The fields are grouped four per button
 * number. All lookups happen once in the constructor against a source view. The two clickable
 * views are kept in private fields only so unbind can detach their listeners. unbind nulls every
 * bound field and listener and may be called once.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class LeerFAACActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this reference, and a null here marks the bindings as already released.
   */
  private LeerFAACActivity target;

  /**
   * Kept only so unbind can remove the send-request listener; the activity has no field for this
   * button.
   */
  private View view2131230894;

  private View view2131230788;

  /**
   * Searches the window's decor view, so the layout must be in place before this constructor runs.
   */
  public LeerFAACActivity_ViewBinding(LeerFAACActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeerFAACActivity_ViewBinding(final LeerFAACActivity target, View source) {
    this.target = target;

    View view;
    // All sixteen fields must exist as EditTexts. The first missing or mistyped id throws
    // IllegalStateException naming that field and stops binding.
    target.button1Trama1 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button1_trama1, "field 'button1Trama1'", EditText.class);
    target.button1Trama2 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button1_trama2, "field 'button1Trama2'", EditText.class);
    target.button1Trama3 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button1_trama3, "field 'button1Trama3'", EditText.class);
    target.button1Trama4 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button1_trama4, "field 'button1Trama4'", EditText.class);
    target.button2Trama1 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button2_trama1, "field 'button2Trama1'", EditText.class);
    target.button2Trama2 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button2_trama2, "field 'button2Trama2'", EditText.class);
    target.button2Trama3 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button2_trama3, "field 'button2Trama3'", EditText.class);
    target.button2Trama4 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button2_trama4, "field 'button2Trama4'", EditText.class);
    target.button3Trama1 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button3_trama1, "field 'button3Trama1'", EditText.class);
    target.button3Trama2 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button3_trama2, "field 'button3Trama2'", EditText.class);
    target.button3Trama3 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button3_trama3, "field 'button3Trama3'", EditText.class);
    target.button3Trama4 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button3_trama4, "field 'button3Trama4'", EditText.class);
    target.button4Trama1 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button4_trama1, "field 'button4Trama1'", EditText.class);
    target.button4Trama2 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button4_trama2, "field 'button4Trama2'", EditText.class);
    target.button4Trama3 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button4_trama3, "field 'button4Trama3'", EditText.class);
    target.button4Trama4 = Utils.findRequiredViewAsType(source, R.id.leerfaac_button4_trama4, "field 'button4Trama4'", EditText.class);
    // Looked up without a cast because only its click is used, and the handler receives no view
    // argument.
    view = Utils.findRequiredView(source, R.id.leerfaac_sendrequest_button, "method 'onSendRequestClicked'");
    view2131230894 = view;
    // Debouncing drops clicks that follow each other too quickly, so a rapid double tap does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendRequestClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LeerFAACActivity target = this.target;
    // Calling unbind twice is an error, detected because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the sixteen fields drops the activity's references to the EditTexts.
    target.button1Trama1 = null;
    target.button1Trama2 = null;
    target.button1Trama3 = null;
    target.button1Trama4 = null;
    target.button2Trama1 = null;
    target.button2Trama2 = null;
    target.button2Trama3 = null;
    target.button2Trama4 = null;
    target.button3Trama1 = null;
    target.button3Trama2 = null;
    target.button3Trama3 = null;
    target.button3Trama4 = null;
    target.button4Trama1 = null;
    target.button4Trama2 = null;
    target.button4Trama3 = null;
    target.button4Trama4 = null;

    // Detaching the listeners releases the activity, which the anonymous listener classes hold
    // through the captured target.
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
