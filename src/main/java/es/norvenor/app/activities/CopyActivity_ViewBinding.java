/*
 * Wires a CopyActivity's layout into the activity: the constructor looks up each view by id under
 * a root view, stores typed views in the activity's fields, and attaches click listeners that call
 * the activity's handler methods. Thirteen views get listeners, and each is also kept in a private
 * field here so unbind can detach it later. All listeners extend ButterKnife's
 * DebouncingOnClickListener, which drops extra clicks arriving in quick succession. unbind
 * reverses everything and may run only once per instance.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class CopyActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views and clicks; unbind sets it to null and uses that null to reject a
   * second call.
   */
  private CopyActivity target;

  /**
   * This and the View fields below exist only so unbind can find each clickable view again and
   * remove its listener.
   */
  private View iniciarCopiaView;

  private View copiaAutoView;

  private View copiaManualView;

  private View copiaClonView;

  private View copiaScannerView;

  private View verInstruccionesView;

  private View verificarCopiaView;

  private View generateFromCopyView;

  private View copyButton1View;

  private View copyButton2View;

  private View copyButton3View;

  private View copyButton4View;

  private View menuButtonView;

  /**
   * Binds against the whole window, so setContentView must already have run, or every required
   * lookup fails.
   */
  public CopyActivity_ViewBinding(CopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is not under source; the quoted text names the
   * field and method so that failure points at the right member.
   */
  public CopyActivity_ViewBinding(final CopyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step and throws if the view has
    // another class.
    target.logTextview = Utils.findRequiredViewAsType(source, R.id.copiarmando_log_textview, "field 'logTextview'", TextView.class);
    // When a view needs both a field and a click handler, lookup and cast are split so the uncast
    // View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.copiar_mando_iniciarcopia_button, "field 'iniciarcopia_button' and method 'iniciarCopiaClicked'");
    target.iniciarcopia_button = Utils.castView(view, R.id.copiar_mando_iniciarcopia_button, "field 'iniciarcopia_button'", Button.class);
    iniciarCopiaView = view;
    // The listener captures target, which is why unbind must clear it before the activity is
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iniciarCopiaClicked();
      }
    });
    target.selectButtonLayout = Utils.findRequiredViewAsType(source, R.id.copy_selectbutton_layout, "field 'selectButtonLayout'", RelativeLayout.class);
    target.tipoCopiaLayout = Utils.findRequiredViewAsType(source, R.id.copiar_mando_tipocopia_layout, "field 'tipoCopiaLayout'", LinearLayout.class);
    target.copiarMandoImageView = Utils.findRequiredViewAsType(source, R.id.copiar_mando_imageview_tipomando, "field 'copiarMandoImageView'", ImageView.class);
    // The four copy-type buttons all call tipoCopiaClicked with the clicked view, so that handler
    // has to tell them apart from its argument.
    view = Utils.findRequiredView(source, R.id.copiar_mando_copiaauto_button, "field 'copiaAutoButton' and method 'tipoCopiaClicked'");
    target.copiaAutoButton = Utils.castView(view, R.id.copiar_mando_copiaauto_button, "field 'copiaAutoButton'", Button.class);
    copiaAutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipoCopiaClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copiar_mando_copiamanual_button, "field 'copiaManualButton' and method 'tipoCopiaClicked'");
    target.copiaManualButton = Utils.castView(view, R.id.copiar_mando_copiamanual_button, "field 'copiaManualButton'", Button.class);
    copiaManualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipoCopiaClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copiar_mando_copiaclon_button, "field 'copiaClonButton' and method 'tipoCopiaClicked'");
    target.copiaClonButton = Utils.castView(view, R.id.copiar_mando_copiaclon_button, "field 'copiaClonButton'", Button.class);
    copiaClonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipoCopiaClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copiar_mando_copiascanner_button, "field 'copiaScannerButton' and method 'tipoCopiaClicked'");
    target.copiaScannerButton = Utils.castView(view, R.id.copiar_mando_copiascanner_button, "field 'copiaScannerButton'", Button.class);
    copiaScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tipoCopiaClicked(p0);
      }
    });
    target.howToCopyImageView = Utils.findRequiredViewAsType(source, R.id.copiarmando_howtocopy_imageview, "field 'howToCopyImageView'", ImageView.class);
    target.copiaCorrectaContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.copiar_mando_copiacorrecta_container, "field 'copiaCorrectaContainerLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.copiar_mando_verinstrucciones_button, "field 'verInstruccionesPdfbutton' and method 'verInstruccionesClicked'");
    target.verInstruccionesPdfbutton = Utils.castView(view, R.id.copiar_mando_verinstrucciones_button, "field 'verInstruccionesPdfbutton'", Button.class);
    verInstruccionesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verInstruccionesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.copiar_mando_verificarcopia_button, "field 'verificarCopiabutton' and method 'verificarCopiaClicked'");
    target.verificarCopiabutton = Utils.castView(view, R.id.copiar_mando_verificarcopia_button, "field 'verificarCopiabutton'", Button.class);
    verificarCopiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verificarCopiaClicked();
      }
    });
    // This toolbar image gets both a field and a click handler, just like the buttons above.
    view = Utils.findRequiredView(source, R.id.toolbar_generatefromcopy_imageview, "field 'imageViewGenerateCopy' and method 'generateFromCopyClicked'");
    target.imageViewGenerateCopy = Utils.castView(view, R.id.toolbar_generatefromcopy_imageview, "field 'imageViewGenerateCopy'", ImageView.class);
    generateFromCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generateFromCopyClicked();
      }
    });
    // copy_button1 to copy_button4 have no activity field; they are looked up only to route clicks
    // to buttonToCopyClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.copy_button1, "method 'buttonToCopyClicked'");
    copyButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonToCopyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_button2, "method 'buttonToCopyClicked'");
    copyButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonToCopyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_button3, "method 'buttonToCopyClicked'");
    copyButton3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonToCopyClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_button4, "method 'buttonToCopyClicked'");
    copyButton4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonToCopyClicked(p0);
      }
    });
    // The menu button in the toolbar has no field and only calls onMenuPressed.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
  }

  /**
   * Nulls this.target before any other step, so a repeated call throws IllegalStateException
   * instead of running half the cleanup again.
   */
  @Override
  public void unbind() {
    CopyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field set in the constructor so the activity no longer holds views after
    // unbinding.
    target.logTextview = null;
    target.iniciarcopia_button = null;
    target.selectButtonLayout = null;
    target.tipoCopiaLayout = null;
    target.copiarMandoImageView = null;
    target.copiaAutoButton = null;
    target.copiaManualButton = null;
    target.copiaClonButton = null;
    target.copiaScannerButton = null;
    target.howToCopyImageView = null;
    target.copiaCorrectaContainerLinearLayout = null;
    target.verInstruccionesPdfbutton = null;
    target.verificarCopiabutton = null;
    target.imageViewGenerateCopy = null;

    // Removing each listener breaks the link from the view back to the activity, so a late click
    // can no longer reach a handler.
    iniciarCopiaView.setOnClickListener(null);
    iniciarCopiaView = null;
    copiaAutoView.setOnClickListener(null);
    copiaAutoView = null;
    copiaManualView.setOnClickListener(null);
    copiaManualView = null;
    copiaClonView.setOnClickListener(null);
    copiaClonView = null;
    copiaScannerView.setOnClickListener(null);
    copiaScannerView = null;
    verInstruccionesView.setOnClickListener(null);
    verInstruccionesView = null;
    verificarCopiaView.setOnClickListener(null);
    verificarCopiaView = null;
    generateFromCopyView.setOnClickListener(null);
    generateFromCopyView = null;
    copyButton1View.setOnClickListener(null);
    copyButton1View = null;
    copyButton2View.setOnClickListener(null);
    copyButton2View = null;
    copyButton3View.setOnClickListener(null);
    copyButton3View = null;
    copyButton4View.setOnClickListener(null);
    copyButton4View = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
  }
}
