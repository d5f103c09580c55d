/*
 * Connects InviteUserActivity to the views of its layout through ButterKnife. The constructor
 * looks up each view by resource id and stores most of them in the activity's fields. It also
 * attaches a click listener to each view that forwards to an activity method. Every view given a
 * listener is also kept in a private field here, so unbind() can later detach each listener and
 * clear both sets of references. Calls must come in order: bind once the layout is in place, then
 * unbind once, because a second unbind throws.
 */
package es.norvenor.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import es.norvenor.app.R;

public class InviteUserActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, which is also how a
   * repeated unbind is detected.
   */
  private InviteUserActivity target;

  /**
   * The views kept in these seventeen fields, one per listener, exist only so unbind() can remove
   * their listeners. The select-contact and menu views have no activity field, so these are the
   * only references to them.
   */
  private View viewPermanentButton;

  private View viewTemporalButton;

  private View viewContactEdittext;

  private View viewDateIniTextView;

  private View viewDateEndTextView;

  private View viewInviteUserButton;

  private View viewDiaSemana5Button;

  private View viewDiaSemana6Button;

  private View viewDiaSemana7Button;

  private View viewHourIniTextView;

  private View viewHourEndTextView;

  private View viewDiaSemana1Button;

  private View viewDiaSemana2Button;

  private View viewDiaSemana3Button;

  private View viewDiaSemana4Button;

  private View viewSelectContact;

  private View viewMenuButton;

  /**
   * Uses the window's decor view as the search root, so it works only once the layout has been set
   * on the activity. Otherwise the first required lookup fails.
   */
  public InviteUserActivity_ViewBinding(InviteUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each block follows the same steps. It finds the view, failing with an IllegalStateException
   * that names the field or method if the id is absent. It then casts the view to the declared
   * widget type, keeps it for unbind() and installs a debouncing click listener. The target
   * parameter is final because every listener captures it.
   */
  public InviteUserActivity_ViewBinding(final InviteUserActivity target, View source) {
    this.target = target;

    View view;
    // Both tab buttons call the same tabClicked and pass the clicked view, so the activity tells
    // permanent from temporal access by which view arrives.
    view = Utils.findRequiredView(source, R.id.inviteuser_permission_permanent, "field 'permanentButton' and method 'tabClicked'");
    target.permanentButton = Utils.castView(view, R.id.inviteuser_permission_permanent, "field 'permanentButton'", Button.class);
    viewPermanentButton = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its re-enable has run
    // on the main thread, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_permission_temporal, "field 'temporalButton' and method 'tabClicked'");
    target.temporalButton = Utils.castView(view, R.id.inviteuser_permission_temporal, "field 'temporalButton'", Button.class);
    viewTemporalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClicked(v);
      }
    });
    // The contact field is an EditText but also reacts to clicks, and its handler takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.inviteuser_contact_edittext, "field 'contactEdittext' and method 'onEdittextClicked'");
    target.contactEdittext = Utils.castView(view, R.id.inviteuser_contact_edittext, "field 'contactEdittext'", EditText.class);
    viewContactEdittext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEdittextClicked();
      }
    });
    // The two date labels and two hour labels each have their own no-argument handler. Adding
    // another such field means adding both a lookup here and a matching method in the activity.
    view = Utils.findRequiredView(source, R.id.inviteuser_startingdate_textview, "field 'dateIniTextView' and method 'onDateIniClicked'");
    target.dateIniTextView = Utils.castView(view, R.id.inviteuser_startingdate_textview, "field 'dateIniTextView'", TextView.class);
    viewDateIniTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateIniClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_finishingdate_textview, "field 'dateEndTextView' and method 'onDateEndClicked'");
    target.dateEndTextView = Utils.castView(view, R.id.inviteuser_finishingdate_textview, "field 'dateEndTextView'", TextView.class);
    viewDateEndTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateEndClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_startinghour_textview, "field 'hourIniTextView' and method 'onHourIniClicked'");
    target.hourIniTextView = Utils.castView(view, R.id.inviteuser_startinghour_textview, "field 'hourIniTextView'", TextView.class);
    viewHourIniTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHourIniClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_finishinghour_textview, "field 'hourEndTextView' and method 'onHourEndClicked'");
    target.hourEndTextView = Utils.castView(view, R.id.inviteuser_finishinghour_textview, "field 'hourEndTextView'", TextView.class);
    viewHourEndTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHourEndClicked();
      }
    });
    // All seven weekday buttons share onDiaSemanaClicked and pass the view, so that single handler
    // must work out the day from the view it receives. The ids run from 1 to 7 in the same order
    // as the fields.
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_1, "field 'diaSemana1Button' and method 'onDiaSemanaClicked'");
    target.diaSemana1Button = Utils.castView(view, R.id.inviteuser_diasemana_1, "field 'diaSemana1Button'", Button.class);
    viewDiaSemana1Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_2, "field 'diaSemana2Button' and method 'onDiaSemanaClicked'");
    target.diaSemana2Button = Utils.castView(view, R.id.inviteuser_diasemana_2, "field 'diaSemana2Button'", Button.class);
    viewDiaSemana2Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_3, "field 'diaSemana3Button' and method 'onDiaSemanaClicked'");
    target.diaSemana3Button = Utils.castView(view, R.id.inviteuser_diasemana_3, "field 'diaSemana3Button'", Button.class);
    viewDiaSemana3Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_4, "field 'diaSemana4Button' and method 'onDiaSemanaClicked'");
    target.diaSemana4Button = Utils.castView(view, R.id.inviteuser_diasemana_4, "field 'diaSemana4Button'", Button.class);
    viewDiaSemana4Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_5, "field 'diaSemana5Button' and method 'onDiaSemanaClicked'");
    target.diaSemana5Button = Utils.castView(view, R.id.inviteuser_diasemana_5, "field 'diaSemana5Button'", Button.class);
    viewDiaSemana5Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_6, "field 'diaSemana6Button' and method 'onDiaSemanaClicked'");
    target.diaSemana6Button = Utils.castView(view, R.id.inviteuser_diasemana_6, "field 'diaSemana6Button'", Button.class);
    viewDiaSemana6Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteuser_diasemana_7, "field 'diaSemana7Button' and method 'onDiaSemanaClicked'");
    target.diaSemana7Button = Utils.castView(view, R.id.inviteuser_diasemana_7, "field 'diaSemana7Button'", Button.class);
    viewDiaSemana7Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDiaSemanaClicked(v);
      }
    });
    // The invite button passes its view to onButtonClicked, unlike the date and hour handlers,
    // which take no arguments.
    view = Utils.findRequiredView(source, R.id.inviteuser_button, "field 'inviteUserButton' and method 'onButtonClicked'");
    target.inviteUserButton = Utils.castView(view, R.id.inviteuser_button, "field 'inviteUserButton'", Button.class);
    viewInviteUserButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClicked(v);
      }
    });
    // This view and the menu button have no field in the activity. Only the listener is bound, so
    // the description string names just the method and no cast is done.
    view = Utils.findRequiredView(source, R.id.inviteuser_selectcontact, "method 'selectContactFromAgendaClicked'");
    viewSelectContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectContactFromAgendaClicked();
      }
    });
    // The id is toolbar_menu_button, so a layout without a view of that id makes the whole binding
    // fail here, after all earlier fields have already been set.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_button, "method 'onMenuPressed'");
    viewMenuButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMenuPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the check and the nulling happen
    // once. A null target means unbind() already ran, so it throws rather than dereferencing the
    // view fields, which would be null by then.
    InviteUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's widget fields are null, so any activity code that runs after
    // unbind must check for that before touching them.
    target.permanentButton = null;
    target.temporalButton = null;
    target.contactEdittext = null;
    target.dateIniTextView = null;
    target.dateEndTextView = null;
    target.hourIniTextView = null;
    target.hourEndTextView = null;
    target.diaSemana1Button = null;
    target.diaSemana2Button = null;
    target.diaSemana3Button = null;
    target.diaSemana4Button = null;
    target.diaSemana5Button = null;
    target.diaSemana6Button = null;
    target.diaSemana7Button = null;
    target.inviteUserButton = null;

    // Listeners are removed because each one holds the activity, and leaving them would keep the
    // activity reachable from any view that outlives it. Every stored view received a listener, so
    // all seventeen are handled and then released.
    viewPermanentButton.setOnClickListener(null);
    viewPermanentButton = null;
    viewTemporalButton.setOnClickListener(null);
    viewTemporalButton = null;
    viewContactEdittext.setOnClickListener(null);
    viewContactEdittext = null;
    viewDateIniTextView.setOnClickListener(null);
    viewDateIniTextView = null;
    viewDateEndTextView.setOnClickListener(null);
    viewDateEndTextView = null;
    viewHourIniTextView.setOnClickListener(null);
    viewHourIniTextView = null;
    viewHourEndTextView.setOnClickListener(null);
    viewHourEndTextView = null;
    viewDiaSemana1Button.setOnClickListener(null);
    viewDiaSemana1Button = null;
    viewDiaSemana2Button.setOnClickListener(null);
    viewDiaSemana2Button = null;
    viewDiaSemana3Button.setOnClickListener(null);
    viewDiaSemana3Button = null;
    viewDiaSemana4Button.setOnClickListener(null);
    viewDiaSemana4Button = null;
    viewDiaSemana5Button.setOnClickListener(null);
    viewDiaSemana5Button = null;
    viewDiaSemana6Button.setOnClickListener(null);
    viewDiaSemana6Button = null;
    viewDiaSemana7Button.setOnClickListener(null);
    viewDiaSemana7Button = null;
    viewInviteUserButton.setOnClickListener(null);
    viewInviteUserButton = null;
    viewSelectContact.setOnClickListener(null);
    viewSelectContact = null;
    viewMenuButton.setOnClickListener(null);
    viewMenuButton = null;
  }
}
