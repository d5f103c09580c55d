package es.norvenor.app.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

/**
 * Wires GenerarActivity's fields and handlers to its layout views. It holds the listened-to views
 * so unbind can detach everything it attached.
 */
public class GenerarActivity_ViewBinding implements Unbinder {
  private GenerarActivity target;

  private View numSerieFixView;

  private TextWatcher numSerieFixTextWatcher;

  private View button1View;

  private View button2View;

  private View button3View;

  private View button4View;

  private View channel1View;

  private View channel2View;

  private View channel3View;

  private View channel4View;

  private View readPdfView;

  private View submitButtonView;

  private View menuButtonView;

  private View searchIconView;

  public GenerarActivity_ViewBinding(GenerarActivity target) {
    // The decor view is the search root, so toolbar ids are found anywhere in the window, not only
    // in the content layout. setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GenerarActivity_ViewBinding(final GenerarActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws at bind time rather than leaving the field
    // null.
    target.fabricanteSpinner = Utils.findRequiredViewAsType(source, R.id.generate_spinner_fabricante_spinner, "field 'fabricanteSpinner'", Spinner.class);
    target.codigoFijoEdittext = Utils.findRequiredViewAsType(source, R.id.generate_edittext_codigofijo, "field 'codigoFijoEdittext'", EditText.class);
    target.tipoSpinner = Utils.findRequiredViewAsType(source, R.id.generate_tipo_fabricante_spinner, "field 'tipoSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.generate_num_serie_fix_edittext, "field 'numSerieFixEdittext' and method 'afterSerialFixChanged'");
    target.numSerieFixEdittext = Utils.castView(view, R.id.generate_num_serie_fix_edittext, "field 'numSerieFixEdittext'", EditText.class);
    numSerieFixView = view;
    numSerieFixTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The handler runs from onTextChanged, not afterTextChanged, so it fires on every edit
        // while the change is still being applied. The CharSequence must be an Editable or the
        // cast fails at runtime.
        target.afterSerialFixChanged(Utils.castParam(p0, "onTextChanged", 0, "afterSerialFixChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(numSerieFixTextWatcher);
    target.numSerieEdittext = Utils.findRequiredViewAsType(source, R.id.generate_num_serie_edittext, "field 'numSerieEdittext'", EditText.class);
    target.frecuenciaSpinner = Utils.findRequiredViewAsType(source, R.id.generate_frecuencia_spinner, "field 'frecuenciaSpinner'", Spinner.class);
    target.frecuenciaEdittext = Utils.findRequiredViewAsType(source, R.id.generate_frecuencia_edittext, "field 'frecuenciaEdittext'", EditText.class);
    target.contadorEdittext = Utils.findRequiredViewAsType(source, R.id.generate_contador_edittext, "field 'contadorEdittext'", EditText.class);
    target.personalizacionEdittext = Utils.findRequiredViewAsType(source, R.id.generate_personalizacion_edittext, "field 'personalizacionEdittext'", EditText.class);
    target.semillaEdittext = Utils.findRequiredViewAsType(source, R.id.generate_semilla_edittext, "field 'semillaEdittext'", EditText.class);
    // All four buttons and all four channels share onButtonClicked and pass the clicked view, so
    // the handler must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.generate_button1, "field 'button1' and method 'onButtonClicked'");
    target.button1 = Utils.castView(view, R.id.generate_button1, "field 'button1'", Button.class);
    button1View = view;
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so rapid taps yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_button2, "field 'button2' and method 'onButtonClicked'");
    target.button2 = Utils.castView(view, R.id.generate_button2, "field 'button2'", Button.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_button3, "field 'button3' and method 'onButtonClicked'");
    target.button3 = Utils.castView(view, R.id.generate_button3, "field 'button3'", Button.class);
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_button4, "field 'button4' and method 'onButtonClicked'");
    target.button4 = Utils.castView(view, R.id.generate_button4, "field 'button4'", Button.class);
    button4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_channel1, "field 'channel1' and method 'onButtonClicked'");
    target.channel1 = Utils.castView(view, R.id.generate_channel1, "field 'channel1'", Button.class);
    channel1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_channel2, "field 'channel2' and method 'onButtonClicked'");
    target.channel2 = Utils.castView(view, R.id.generate_channel2, "field 'channel2'", Button.class);
    channel2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_channel3, "field 'channel3' and method 'onButtonClicked'");
    target.channel3 = Utils.castView(view, R.id.generate_channel3, "field 'channel3'", Button.class);
    channel3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.generate_channel4, "field 'channel4' and method 'onButtonClicked'");
    target.channel4 = Utils.castView(view, R.id.generate_channel4, "field 'channel4'", Button.class);
    channel4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_readpdf_imageview, "field 'toolbarReadPdfImageview' and method 'readPdfClicked'");
    target.toolbarReadPdfImageview = Utils.castView(view, R.id.toolbar_readpdf_imageview, "field 'toolbarReadPdfImageview'", ImageView.class);
    readPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.readPdfClicked();
      }
    });
    // Submit, menu and search only get listeners and no activity field, so unbind clears nothing
    // on target for them.
    view = Utils.findRequiredView(source, R.id.generate_submit_button, "method 'onGenerateClicked'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    menuButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_search_icon, "method 'onSearchMenuIconClicked'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchMenuIconClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GenerarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated call hit the check above.
    this.target = null;

    // After unbinding, every bound field on the activity is null, so code running later must not
    // touch them.
    target.fabricanteSpinner = null;
    target.codigoFijoEdittext = null;
    target.tipoSpinner = null;
    target.numSerieFixEdittext = null;
    target.numSerieEdittext = null;
    target.frecuenciaSpinner = null;
    target.frecuenciaEdittext = null;
    target.contadorEdittext = null;
    target.personalizacionEdittext = null;
    target.semillaEdittext = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.channel1 = null;
    target.channel2 = null;
    target.channel3 = null;
    target.channel4 = null;
    target.toolbarReadPdfImageview = null;

    ((TextView) numSerieFixView).removeTextChangedListener(numSerieFixTextWatcher);
    numSerieFixTextWatcher = null;
    numSerieFixView = null;
    // Each stored view drops its listener, because the listener holds target and would keep the
    // activity reachable for as long as the view lives.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    button4View.setOnClickListener(null);
    button4View = null;
    channel1View.setOnClickListener(null);
    channel1View = null;
    channel2View.setOnClickListener(null);
    channel2View = null;
    channel3View.setOnClickListener(null);
    channel3View = null;
    channel4View.setOnClickListener(null);
    channel4View = null;
    readPdfView.setOnClickListener(null);
    readPdfView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    menuButtonView.setOnClickListener(null);
    menuButtonView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
