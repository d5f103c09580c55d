/*
 * Collects the views of the activity_generar layout into typed fields: numbered and channel
 * buttons, edit texts, spinners, text views, their row containers and a toolbar with menu,
 * readpdf, search and title views. Either inflate overload inflates the layout and passes the root
 * to bind, which can also take a view inflated elsewhere. bind searches the root's subtree for
 * thirty-four ids in a fixed order, leaves a labeled block at the first miss and throws
 * NullPointerException carrying that id's resource name. Only when every lookup succeeds does it
 * build the instance through the private constructor, so each public field holds a found view.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

public final class ActivityGenerarBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view given to bind, cast to LinearLayout only after all
   * thirty-four lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four numbered buttons each have their own id, so bind reports whichever single one is
   * missing rather than the group.
   */
  @NonNull
  public final Button generateButton1;

  @NonNull
  public final Button generateButton2;

  @NonNull
  public final Button generateButton3;

  @NonNull
  public final Button generateButton4;

  /**
   * Looked up after the four buttons, so if a button and this container are both absent, the
   * message names the button.
   */
  @NonNull
  public final LinearLayout generateButtonsContainer;

  /**
   * Channel buttons follow the same one-id-per-button rule as generateButton1 to generateButton4.
   */
  @NonNull
  public final Button generateChannel1;

  @NonNull
  public final Button generateChannel2;

  @NonNull
  public final Button generateChannel3;

  @NonNull
  public final Button generateChannel4;

  /**
   * Checked only after all four channel buttons have been found.
   */
  @NonNull
  public final LinearLayout generateChannelsContainer;

  /**
   * bind only finds the EditText fields; their text and input settings come from the layout or
   * from the caller.
   */
  @NonNull
  public final EditText generateContadorEdittext;

  @NonNull
  public final EditText generateEdittextCodigofijo;

  @NonNull
  public final TextView generateFabricanteTextview;

  /**
   * This field and generateFiftrowContainer take their names from the ids
   * generate_fifthrow_titles_container and generate_fiftrow_container; each lookup needs the
   * layout id spelled exactly that way.
   */
  @NonNull
  public final LinearLayout generateFifthrowTitlesContainer;

  @NonNull
  public final LinearLayout generateFiftrowContainer;

  @NonNull
  public final LinearLayout generateFourthrowContainer;

  @NonNull
  public final LinearLayout generateFourthrowTitlesContainer;

  @NonNull
  public final EditText generateFrecuenciaEdittext;

  /**
   * None of the three Spinner fields gets an adapter or listener here; any setup is left to the
   * caller.
   */
  @NonNull
  public final Spinner generateFrecuenciaSpinner;

  @NonNull
  public final EditText generateNumSerieEdittext;

  @NonNull
  public final EditText generateNumSerieFixEdittext;

  @NonNull
  public final EditText generatePersonalizacionEdittext;

  @NonNull
  public final EditText generateSemillaEdittext;

  /**
   * generateSpinnerFabricanteSpinner and generateTipoFabricanteSpinner use distinct ids, and both
   * are required.
   */
  @NonNull
  public final Spinner generateSpinnerFabricanteSpinner;

  /**
   * Like the other buttons, it gets no click handler from bind.
   */
  @NonNull
  public final Button generateSubmitButton;

  @NonNull
  public final LinearLayout generateThirdrowContainer;

  @NonNull
  public final LinearLayout generateThirdrowTitlesContainer;

  @NonNull
  public final Spinner generateTipoFabricanteSpinner;

  @NonNull
  public final TextView generateTipoTextview;

  /**
   * The toolbar views are found anywhere under the root, not only inside this RelativeLayout,
   * since each search starts at rootView.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarMenuButton;

  /**
   * toolbarReadpdfImageview and toolbarSearchIcon are required just like the menu button, so a
   * layout without them cannot be bound.
   */
  @NonNull
  public final ImageView toolbarReadpdfImageview;

  @NonNull
  public final ImageView toolbarSearchIcon;

  @NonNull
  public final TextView toolbarTitleTextview;

  /**
   * Only bind calls this, passing views in the same order as the parameters; many share a type, so
   * a reordering that still compiles would swap fields silently.
   */
  private ActivityGenerarBinding(@NonNull LinearLayout rootView, @NonNull Button generateButton1,
      @NonNull Button generateButton2, @NonNull Button generateButton3,
      @NonNull Button generateButton4, @NonNull LinearLayout generateButtonsContainer,
      @NonNull Button generateChannel1, @NonNull Button generateChannel2,
      @NonNull Button generateChannel3, @NonNull Button generateChannel4,
      @NonNull LinearLayout generateChannelsContainer, @NonNull EditText generateContadorEdittext,
      @NonNull EditText generateEdittextCodigofijo, @NonNull TextView generateFabricanteTextview,
      @NonNull LinearLayout generateFifthrowTitlesContainer,
      @NonNull LinearLayout generateFiftrowContainer,
      @NonNull LinearLayout generateFourthrowContainer,
      @NonNull LinearLayout generateFourthrowTitlesContainer,
      @NonNull EditText generateFrecuenciaEdittext, @NonNull Spinner generateFrecuenciaSpinner,
      @NonNull EditText generateNumSerieEdittext, @NonNull EditText generateNumSerieFixEdittext,
      @NonNull EditText generatePersonalizacionEdittext, @NonNull EditText generateSemillaEdittext,
      @NonNull Spinner generateSpinnerFabricanteSpinner, @NonNull Button generateSubmitButton,
      @NonNull LinearLayout generateThirdrowContainer,
      @NonNull LinearLayout generateThirdrowTitlesContainer,
      @NonNull Spinner generateTipoFabricanteSpinner, @NonNull TextView generateTipoTextview,
      @NonNull RelativeLayout toolbar, @NonNull ImageView toolbarMenuButton,
      @NonNull ImageView toolbarReadpdfImageview, @NonNull ImageView toolbarSearchIcon,
      @NonNull TextView toolbarTitleTextview) {
    this.rootView = rootView;
    this.generateButton1 = generateButton1;
    this.generateButton2 = generateButton2;
    this.generateButton3 = generateButton3;
    this.generateButton4 = generateButton4;
    this.generateButtonsContainer = generateButtonsContainer;
    this.generateChannel1 = generateChannel1;
    this.generateChannel2 = generateChannel2;
    this.generateChannel3 = generateChannel3;
    this.generateChannel4 = generateChannel4;
    this.generateChannelsContainer = generateChannelsContainer;
    this.generateContadorEdittext = generateContadorEdittext;
    this.generateEdittextCodigofijo = generateEdittextCodigofijo;
    this.generateFabricanteTextview = generateFabricanteTextview;
    this.generateFifthrowTitlesContainer = generateFifthrowTitlesContainer;
    this.generateFiftrowContainer = generateFiftrowContainer;
    this.generateFourthrowContainer = generateFourthrowContainer;
    this.generateFourthrowTitlesContainer = generateFourthrowTitlesContainer;
    this.generateFrecuenciaEdittext = generateFrecuenciaEdittext;
    this.generateFrecuenciaSpinner = generateFrecuenciaSpinner;
    this.generateNumSerieEdittext = generateNumSerieEdittext;
    this.generateNumSerieFixEdittext = generateNumSerieFixEdittext;
    this.generatePersonalizacionEdittext = generatePersonalizacionEdittext;
    this.generateSemillaEdittext = generateSemillaEdittext;
    this.generateSpinnerFabricanteSpinner = generateSpinnerFabricanteSpinner;
    this.generateSubmitButton = generateSubmitButton;
    this.generateThirdrowContainer = generateThirdrowContainer;
    this.generateThirdrowTitlesContainer = generateThirdrowTitlesContainer;
    this.generateTipoFabricanteSpinner = generateTipoFabricanteSpinner;
    this.generateTipoTextview = generateTipoTextview;
    this.toolbar = toolbar;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarReadpdfImageview = toolbarReadpdfImageview;
    this.toolbarSearchIcon = toolbarSearchIcon;
    this.toolbarTitleTextview = toolbarTitleTextview;
  }

  /**
   * Returns the same LinearLayout on every call; no views are created here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenerarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes yield no layout params until the
    // caller adds the view elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenerarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params; adding happens
    // on the next lines.
    View root = inflater.inflate(R.layout.activity_generar, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, when parent must be non-null or this call throws
      // before bind.
      parent.addView(root);
    }
    // The view is already attached when bind runs, so if bind throws, the inflated view stays in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGenerarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so after the block id names the first
    // missing view and no later id is searched.
    missingId: {
      // Lookups run in the same order as the fields are declared, which decides which missing id
      // is reported when several are absent.
      id = R.id.generate_button1;
      Button generateButton1 = rootView.findViewById(id);
      if (generateButton1 == null) {
        break missingId;
      }

      id = R.id.generate_button2;
      Button generateButton2 = rootView.findViewById(id);
      if (generateButton2 == null) {
        break missingId;
      }

      id = R.id.generate_button3;
      Button generateButton3 = rootView.findViewById(id);
      if (generateButton3 == null) {
        break missingId;
      }

      id = R.id.generate_button4;
      Button generateButton4 = rootView.findViewById(id);
      if (generateButton4 == null) {
        break missingId;
      }

      id = R.id.generate_buttons_container;
      LinearLayout generateButtonsContainer = rootView.findViewById(id);
      if (generateButtonsContainer == null) {
        break missingId;
      }

      id = R.id.generate_channel1;
      Button generateChannel1 = rootView.findViewById(id);
      if (generateChannel1 == null) {
        break missingId;
      }

      id = R.id.generate_channel2;
      Button generateChannel2 = rootView.findViewById(id);
      if (generateChannel2 == null) {
        break missingId;
      }

      id = R.id.generate_channel3;
      Button generateChannel3 = rootView.findViewById(id);
      if (generateChannel3 == null) {
        break missingId;
      }

      id = R.id.generate_channel4;
      Button generateChannel4 = rootView.findViewById(id);
      if (generateChannel4 == null) {
        break missingId;
      }

      id = R.id.generate_channels_container;
      LinearLayout generateChannelsContainer = rootView.findViewById(id);
      if (generateChannelsContainer == null) {
        break missingId;
      }

      id = R.id.generate_contador_edittext;
      // If a view with this id exists but has another type, the generic findViewById result fails
      // its cast on assignment with ClassCastException, not the missing-view exception.
      EditText generateContadorEdittext = rootView.findViewById(id);
      if (generateContadorEdittext == null) {
        break missingId;
      }

      id = R.id.generate_edittext_codigofijo;
      EditText generateEdittextCodigofijo = rootView.findViewById(id);
      if (generateEdittextCodigofijo == null) {
        break missingId;
      }

      id = R.id.generate_fabricante_textview;
      TextView generateFabricanteTextview = rootView.findViewById(id);
      if (generateFabricanteTextview == null) {
        break missingId;
      }

      id = R.id.generate_fifthrow_titles_container;
      LinearLayout generateFifthrowTitlesContainer = rootView.findViewById(id);
      if (generateFifthrowTitlesContainer == null) {
        break missingId;
      }

      id = R.id.generate_fiftrow_container;
      LinearLayout generateFiftrowContainer = rootView.findViewById(id);
      if (generateFiftrowContainer == null) {
        break missingId;
      }

      id = R.id.generate_fourthrow_container;
      LinearLayout generateFourthrowContainer = rootView.findViewById(id);
      if (generateFourthrowContainer == null) {
        break missingId;
      }

      id = R.id.generate_fourthrow_titles_container;
      LinearLayout generateFourthrowTitlesContainer = rootView.findViewById(id);
      if (generateFourthrowTitlesContainer == null) {
        break missingId;
      }

      id = R.id.generate_frecuencia_edittext;
      EditText generateFrecuenciaEdittext = rootView.findViewById(id);
      if (generateFrecuenciaEdittext == null) {
        break missingId;
      }

      // Frecuencia has both an EditText and a Spinner, each with its own required id.
      id = R.id.generate_frecuencia_spinner;
      Spinner generateFrecuenciaSpinner = rootView.findViewById(id);
      if (generateFrecuenciaSpinner == null) {
        break missingId;
      }

      id = R.id.generate_num_serie_edittext;
      EditText generateNumSerieEdittext = rootView.findViewById(id);
      if (generateNumSerieEdittext == null) {
        break missingId;
      }

      // generate_num_serie_fix_edittext is a separate id from generate_num_serie_edittext; both
      // must exist.
      id = R.id.generate_num_serie_fix_edittext;
      EditText generateNumSerieFixEdittext = rootView.findViewById(id);
      if (generateNumSerieFixEdittext == null) {
        break missingId;
      }

      id = R.id.generate_personalizacion_edittext;
      EditText generatePersonalizacionEdittext = rootView.findViewById(id);
      if (generatePersonalizacionEdittext == null) {
        break missingId;
      }

      id = R.id.generate_semilla_edittext;
      EditText generateSemillaEdittext = rootView.findViewById(id);
      if (generateSemillaEdittext == null) {
        break missingId;
      }

      id = R.id.generate_spinner_fabricante_spinner;
      Spinner generateSpinnerFabricanteSpinner = rootView.findViewById(id);
      if (generateSpinnerFabricanteSpinner == null) {
        break missingId;
      }

      id = R.id.generate_submit_button;
      Button generateSubmitButton = rootView.findViewById(id);
      if (generateSubmitButton == null) {
        break missingId;
      }

      id = R.id.generate_thirdrow_container;
      LinearLayout generateThirdrowContainer = rootView.findViewById(id);
      if (generateThirdrowContainer == null) {
        break missingId;
      }

      id = R.id.generate_thirdrow_titles_container;
      LinearLayout generateThirdrowTitlesContainer = rootView.findViewById(id);
      if (generateThirdrowTitlesContainer == null) {
        break missingId;
      }

      id = R.id.generate_tipo_fabricante_spinner;
      Spinner generateTipoFabricanteSpinner = rootView.findViewById(id);
      if (generateTipoFabricanteSpinner == null) {
        break missingId;
      }

      id = R.id.generate_tipo_textview;
      TextView generateTipoTextview = rootView.findViewById(id);
      if (generateTipoTextview == null) {
        break missingId;
      }

      // Toolbar lookups come last, so a layout missing any generate view reports that one before
      // any toolbar id.
      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_menu_button;
      ImageView toolbarMenuButton = rootView.findViewById(id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = R.id.toolbar_readpdf_imageview;
      ImageView toolbarReadpdfImageview = rootView.findViewById(id);
      if (toolbarReadpdfImageview == null) {
        break missingId;
      }

      id = R.id.toolbar_search_icon;
      ImageView toolbarSearchIcon = rootView.findViewById(id);
      if (toolbarSearchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textview;
      TextView toolbarTitleTextview = rootView.findViewById(id);
      if (toolbarTitleTextview == null) {
        break missingId;
      }

      // Reached only when all thirty-four views were found; arguments follow the constructor's
      // parameter order exactly.
      return new ActivityGenerarBinding((LinearLayout) rootView, generateButton1, generateButton2,
          generateButton3, generateButton4, generateButtonsContainer, generateChannel1,
          generateChannel2, generateChannel3, generateChannel4, generateChannelsContainer,
          generateContadorEdittext, generateEdittextCodigofijo, generateFabricanteTextview,
          generateFifthrowTitlesContainer, generateFiftrowContainer, generateFourthrowContainer,
          generateFourthrowTitlesContainer, generateFrecuenciaEdittext, generateFrecuenciaSpinner,
          generateNumSerieEdittext, generateNumSerieFixEdittext, generatePersonalizacionEdittext,
          generateSemillaEdittext, generateSpinnerFabricanteSpinner, generateSubmitButton,
          generateThirdrowContainer, generateThirdrowTitlesContainer, generateTipoFabricanteSpinner,
          generateTipoTextview, toolbar, toolbarMenuButton, toolbarReadpdfImageview,
          toolbarSearchIcon, toolbarTitleTextview);
    }
    // For a layout without generate_submit_button, the break leaves id at
    // R.id.generate_submit_button and the message ends with id/generate_submit_button after the
    // package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
