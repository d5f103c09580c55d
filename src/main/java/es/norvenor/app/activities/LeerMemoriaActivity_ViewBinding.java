/*
 * Binds LeerMemoriaActivity's layout into its fields and attaches its handlers. The bound views
 * are a scroll view, loading text, buttons container, four read buttons, lectorInfoContainer with
 * eight text views, a list view, the unlock icon and the menu button. The four read buttons share
 * onReadButtonClicked and pass it the clicked view. The list passes only the tapped position to
 * onListItemCLicked, and the unlock icon and menu button call handlers that take no arguments.
 * Each view that gets a listener is also kept in a private field so unbind can remove it; unbind
 * nulls every activity field and may be called once.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class LeerMemoriaActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a null here means the bindings were already cleared.
   */
  private LeerMemoriaActivity target;

  /**
   * Holds the Nice read button, which is assigned after the other three; these view fields exist
   * only so unbind can detach listeners.
   */
  private View view2131230775;

  private View view2131230856;

  private View view2131230680;

  private View view2131230766;

  private View view2131230789;

  private View view2131230788;

  private View view2131230787;

  /**
   * Uses the window's decor view as the root, so the content layout must be set before this
   * constructor runs.
   */
  public LeerMemoriaActivity_ViewBinding(LeerMemoriaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeerMemoriaActivity_ViewBinding(final LeerMemoriaActivity target, View source) {
    this.target = target;

    View view;
    // These first three views get no listener, so they are only typed and assigned, not kept for
    // unbind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.read_memory_scrollview, "field 'scrollView'", ScrollView.class);
    target.loadingTextview = Utils.findRequiredViewAsType(source, R.id.read_memory_loading_textview, "field 'loadingTextview'", TextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", LinearLayout.class);
    // A missing id or a view that is not a Button throws IllegalStateException whose message
    // carries this description.
    view = Utils.findRequiredView(source, R.id.read_memory_button_jcm, "field 'buttonJCM' and method 'onReadButtonClicked'");
    target.buttonJCM = Utils.castView(view, R.id.read_memory_button_jcm, "field 'buttonJCM'", Button.class);
    view2131230856 = view;
    // The debouncing listener suppresses rapid repeat taps, and passing v lets the shared handler
    // tell the four read buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_memory_button_mutancode, "field 'buttonMutancode' and method 'onReadButtonClicked'");
    target.buttonMutancode = Utils.castView(view, R.id.read_memory_button_mutancode, "field 'buttonMutancode'", Button.class);
    view2131230680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_memory_button_erreka, "field 'buttonErreka' and method 'onReadButtonClicked'");
    target.buttonErreka = Utils.castView(view, R.id.read_memory_button_erreka, "field 'buttonErreka'", Button.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_memory_button_nice, "field 'buttonNice' and method 'onReadButtonClicked'");
    target.buttonNice = Utils.castView(view, R.id.read_memory_button_nice, "field 'buttonNice'", Button.class);
    view2131230775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReadButtonClicked(v);
      }
    });
    // The container and its eight text views get no listener, so only their typed references are
    // bound.
    target.lectorInfoContainer = Utils.findRequiredViewAsType(source, R.id.read_memory_lector_container, "field 'lectorInfoContainer'", LinearLayout.class);
    target.receptor = Utils.findRequiredViewAsType(source, R.id.read_memory_receptor, "field 'receptor'", TextView.class);
    target.personalizacion = Utils.findRequiredViewAsType(source, R.id.read_memory_personalizacion, "field 'personalizacion'", TextView.class);
    target.instalacion = Utils.findRequiredViewAsType(source, R.id.read_memory_instalacion, "field 'instalacion'", TextView.class);
    target.instalador = Utils.findRequiredViewAsType(source, R.id.read_memory_instalador, "field 'instalador'", TextView.class);
    target.totales = Utils.findRequiredViewAsType(source, R.id.read_memory_totales, "field 'totales'", TextView.class);
    target.libres = Utils.findRequiredViewAsType(source, R.id.read_memory_libres, "field 'libres'", TextView.class);
    target.posibles = Utils.findRequiredViewAsType(source, R.id.read_memory_posibles, "field 'posibles'", TextView.class);
    target.probables = Utils.findRequiredViewAsType(source, R.id.read_memory_probables, "field 'probables'", TextView.class);
    // The list view takes an item listener instead of a click listener, so unbind must cast its
    // stored view back to AdapterView.
    view = Utils.findRequiredView(source, R.id.read_memory_listview, "field 'listView' and method 'onListItemCLicked'");
    target.listView = Utils.castView(view, R.id.read_memory_listview, "field 'listView'", ListView.class);
    view2131230789 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Item clicks are not debounced, and only the position reaches the handler; the item view
        // and id are dropped.
        target.onListItemCLicked(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_unlock_nice, "field 'unlockNiceIcon' and method 'onUnlockNiceClicked'");
    target.unlockNiceIcon = Utils.castView(view, R.id.toolbar_unlock_nice, "field 'unlockNiceIcon'", ImageView.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnlockNiceClicked();
      }
    });
    // The menu button has no activity field and is found only so onMenuPressed can be attached.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LeerMemoriaActivity target = this.target;
    // A repeated call throws here before touching any field that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen activity fields drops the activity's references to its views.
    target.scrollView = null;
    target.loadingTextview = null;
    target.buttonsContainer = null;
    target.buttonJCM = null;
    target.buttonMutancode = null;
    target.buttonErreka = null;
    target.buttonNice = null;
    target.lectorInfoContainer = null;
    target.receptor = null;
    target.personalizacion = null;
    target.instalacion = null;
    target.instalador = null;
    target.totales = null;
    target.libres = null;
    target.posibles = null;
    target.probables = null;
    target.listView = null;
    target.unlockNiceIcon = null;

    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230680.setOnClickListener(null);
    view2131230680 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    ((AdapterView<?>) view2131230789).setOnItemClickListener(null);
    view2131230789 = null;
    // Clearing the last two listeners releases the activity captured by their anonymous classes.
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
