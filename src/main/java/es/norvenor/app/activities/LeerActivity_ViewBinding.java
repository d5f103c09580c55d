/*
 * Binds the views of LeerActivity's layout into its fields and attaches their click handlers, and
 * unbind undoes both. The constructor finds each view by resource id under a source view and casts
 * it to the field's widget type. It also keeps every clickable view in a private field so unbind
 * can later detach its listener. The four read buttons all call the same onReadButtonClicked
 * handler, which gets the clicked view so it can tell them apart. The two toolbar images and the
 * menu button call handlers that take no arguments, and unbind may run only once per instance.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class LeerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LeerActivity target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove the listener
   * attached to it.
   */
  private View view2131230834;

  private View view2131230832;

  private View view2131230860;

  private View view2131230842;

  private View view2131230790;

  private View view2131230789;

  private View view2131230788;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set or the lookups fail.
   */
  public LeerActivity_ViewBinding(LeerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong widget type throws IllegalStateException with the quoted description
   * in its message and stops binding, leaving later fields unset.
   */
  public LeerActivity_ViewBinding(final LeerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.read_button1, "field 'button1' and method 'onReadButtonClicked'");
    target.button1 = Utils.castView(view, R.id.read_button1, "field 'button1'", Button.class);
    view2131230834 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap does not trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed through so the one shared handler can tell button1 from the other
        // three read buttons.
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_button2, "field 'button2' and method 'onReadButtonClicked'");
    target.button2 = Utils.castView(view, R.id.read_button2, "field 'button2'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_button3, "field 'button3' and method 'onReadButtonClicked'");
    target.button3 = Utils.castView(view, R.id.read_button3, "field 'button3'", Button.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_button4, "field 'button4' and method 'onReadButtonClicked'");
    target.button4 = Utils.castView(view, R.id.read_button4, "field 'button4'", Button.class);
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    // The eight text fields are only looked up and typed; they get no listener, so none of them is
    // kept for unbind.
    target.editTextTipoMando = Utils.findRequiredViewAsType(source, R.id.read_edittext_tipomando, "field 'editTextTipoMando'", EditText.class);
    target.editTextFabricante = Utils.findRequiredViewAsType(source, R.id.read_edittext_fabricante, "field 'editTextFabricante'", EditText.class);
    target.editTextNumSerie = Utils.findRequiredViewAsType(source, R.id.read_edittext_numserie, "field 'editTextNumSerie'", EditText.class);
    target.editTextContador = Utils.findRequiredViewAsType(source, R.id.read_edittext_contador, "field 'editTextContador'", EditText.class);
    target.editTextSemilla = Utils.findRequiredViewAsType(source, R.id.read_edittext_semilla, "field 'editTextSemilla'", EditText.class);
    target.editTextPersonalizacion = Utils.findRequiredViewAsType(source, R.id.read_edittext_personalizacion, "field 'editTextPersonalizacion'", EditText.class);
    target.editTextCanal = Utils.findRequiredViewAsType(source, R.id.read_edittext_canal, "field 'editTextCanal'", EditText.class);
    target.editTextFrecuencia = Utils.findRequiredViewAsType(source, R.id.read_edittext_frecuencia, "field 'editTextFrecuencia'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_generatefromread_imageview, "field 'imageviewGenerateFromRead' and method 'onGenerateFromReadClicked'");
    target.imageviewGenerateFromRead = Utils.castView(view, R.id.toolbar_generatefromread_imageview, "field 'imageviewGenerateFromRead'", ImageView.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGenerateFromReadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_readpdf_imageview, "field 'imageviewReadPdf' and method 'onViewPDFClicked'");
    target.imageviewReadPdf = Utils.castView(view, R.id.toolbar_readpdf_imageview, "field 'imageviewReadPdf'", ImageView.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewPDFClicked();
      }
    });
    // The menu button has no field in the activity; it is looked up only to attach onMenuPressed,
    // so no cast is needed.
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
    LeerActivity target = this.target;
    // A second call fails here instead of dereferencing view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later call fail at the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.editTextTipoMando = null;
    target.editTextFabricante = null;
    target.editTextNumSerie = null;
    target.editTextContador = null;
    target.editTextSemilla = null;
    target.editTextPersonalizacion = null;
    target.editTextCanal = null;
    target.editTextFrecuencia = null;
    target.imageviewGenerateFromRead = null;
    target.imageviewReadPdf = null;

    // Removing each listener releases the activity, which every anonymous listener holds through
    // the captured target.
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
