/*
 * Binds the views of the main_fragment layout to typed fields so callers reach them without their
 * own findViewById calls. Either inflate method builds the view tree from R.layout.main_fragment
 * and passes its root to bind, which can also be called directly on a tree inflated elsewhere.
 * bind looks up each required id in a fixed order, stops at the first one not found and throws.
 * Otherwise it hands every view, plus two FooterBinding objects built from the footer containers,
 * to the private constructor. The resulting object only holds references and keeps no other state
 * of its own.
 */
package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * The constructor is private, so every instance comes from bind, and every public field is final:
 * a binding stays tied to the one tree it was made from, and a new tree needs a new bind call.
 */
public final class MainFragmentBinding implements ViewBinding {
  /**
   * The root passed to bind, held as LinearLayout because bind casts it; getRoot returns this
   * reference, and the other fields are views found by id under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field, this one included, is a bare reference: the binding sets no property on any
   * view, so text, images, visibility and listeners stay as the layout file and the caller leave
   * them.
   */
  @NonNull
  public final Button mainButtonEditbuttons;

  @NonNull
  public final RelativeLayout mainButtonsLayout;

  /**
   * The fields for the four Cuadrante groups follow, numbered 1 to 4, and each group has the same
   * seven views in the same order: Batteryimageview, Connectiontype, Container, Imageview,
   * ImageviewEditmode, Mandoimageview and TextviewNombre. Code that handles one group can address
   * the others by the same suffix, but the number is part of each field name, so there is no array
   * or index to loop over.
   */
  @NonNull
  public final ImageView mainCuadrante1Batteryimageview;

  @NonNull
  public final TextView mainCuadrante1Connectiontype;

  @NonNull
  public final RelativeLayout mainCuadrante1Container;

  @NonNull
  public final ImageView mainCuadrante1Imageview;

  @NonNull
  public final ImageView mainCuadrante1ImageviewEditmode;

  @NonNull
  public final ImageView mainCuadrante1Mandoimageview;

  @NonNull
  public final TextView mainCuadrante1TextviewNombre;

  @NonNull
  public final ImageView mainCuadrante2Batteryimageview;

  @NonNull
  public final TextView mainCuadrante2Connectiontype;

  @NonNull
  public final RelativeLayout mainCuadrante2Container;

  @NonNull
  public final ImageView mainCuadrante2Imageview;

  @NonNull
  public final ImageView mainCuadrante2ImageviewEditmode;

  @NonNull
  public final ImageView mainCuadrante2Mandoimageview;

  @NonNull
  public final TextView mainCuadrante2TextviewNombre;

  @NonNull
  public final ImageView mainCuadrante3Batteryimageview;

  @NonNull
  public final TextView mainCuadrante3Connectiontype;

  @NonNull
  public final RelativeLayout mainCuadrante3Container;

  @NonNull
  public final ImageView mainCuadrante3Imageview;

  @NonNull
  public final ImageView mainCuadrante3ImageviewEditmode;

  @NonNull
  public final ImageView mainCuadrante3Mandoimageview;

  @NonNull
  public final TextView mainCuadrante3TextviewNombre;

  @NonNull
  public final ImageView mainCuadrante4Batteryimageview;

  @NonNull
  public final TextView mainCuadrante4Connectiontype;

  @NonNull
  public final RelativeLayout mainCuadrante4Container;

  @NonNull
  public final ImageView mainCuadrante4Imageview;

  @NonNull
  public final ImageView mainCuadrante4ImageviewEditmode;

  @NonNull
  public final ImageView mainCuadrante4Mandoimageview;

  @NonNull
  public final TextView mainCuadrante4TextviewNombre;

  @NonNull
  public final RelativeLayout mainfragmentProlayout;

  @NonNull
  public final RelativeLayout mainfragmentUserlayout;

  /**
   * Not a view but a nested FooterBinding, built in bind from the view found under
   * R.id.pro_footer_layout, so the footer's own child views are reached through this object rather
   * than through fields here.
   */
  @NonNull
  public final FooterBinding proFooterLayout;

  /**
   * Same shape as proFooterLayout but built from R.id.users_footer_layout; the two footers are
   * separate FooterBinding instances even though they share a type.
   */
  @NonNull
  public final FooterBinding usersFooterLayout;

  /**
   * Parameters are positional and many share a type, so the argument list in bind must follow this
   * exact order; swapping two ImageView arguments would still compile yet put each view in the
   * other's field.
   */
  private MainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button mainButtonEditbuttons, @NonNull RelativeLayout mainButtonsLayout,
      @NonNull ImageView mainCuadrante1Batteryimageview,
      @NonNull TextView mainCuadrante1Connectiontype,
      @NonNull RelativeLayout mainCuadrante1Container, @NonNull ImageView mainCuadrante1Imageview,
      @NonNull ImageView mainCuadrante1ImageviewEditmode,
      @NonNull ImageView mainCuadrante1Mandoimageview,
      @NonNull TextView mainCuadrante1TextviewNombre,
      @NonNull ImageView mainCuadrante2Batteryimageview,
      @NonNull TextView mainCuadrante2Connectiontype,
      @NonNull RelativeLayout mainCuadrante2Container, @NonNull ImageView mainCuadrante2Imageview,
      @NonNull ImageView mainCuadrante2ImageviewEditmode,
      @NonNull ImageView mainCuadrante2Mandoimageview,
      @NonNull TextView mainCuadrante2TextviewNombre,
      @NonNull ImageView mainCuadrante3Batteryimageview,
      @NonNull TextView mainCuadrante3Connectiontype,
      @NonNull RelativeLayout mainCuadrante3Container, @NonNull ImageView mainCuadrante3Imageview,
      @NonNull ImageView mainCuadrante3ImageviewEditmode,
      @NonNull ImageView mainCuadrante3Mandoimageview,
      @NonNull TextView mainCuadrante3TextviewNombre,
      @NonNull ImageView mainCuadrante4Batteryimageview,
      @NonNull TextView mainCuadrante4Connectiontype,
      @NonNull RelativeLayout mainCuadrante4Container, @NonNull ImageView mainCuadrante4Imageview,
      @NonNull ImageView mainCuadrante4ImageviewEditmode,
      @NonNull ImageView mainCuadrante4Mandoimageview,
      @NonNull TextView mainCuadrante4TextviewNombre,
      @NonNull RelativeLayout mainfragmentProlayout, @NonNull RelativeLayout mainfragmentUserlayout,
      @NonNull FooterBinding proFooterLayout, @NonNull FooterBinding usersFooterLayout) {
    this.rootView = rootView;
    this.mainButtonEditbuttons = mainButtonEditbuttons;
    this.mainButtonsLayout = mainButtonsLayout;
    this.mainCuadrante1Batteryimageview = mainCuadrante1Batteryimageview;
    this.mainCuadrante1Connectiontype = mainCuadrante1Connectiontype;
    this.mainCuadrante1Container = mainCuadrante1Container;
    this.mainCuadrante1Imageview = mainCuadrante1Imageview;
    this.mainCuadrante1ImageviewEditmode = mainCuadrante1ImageviewEditmode;
    this.mainCuadrante1Mandoimageview = mainCuadrante1Mandoimageview;
    this.mainCuadrante1TextviewNombre = mainCuadrante1TextviewNombre;
    this.mainCuadrante2Batteryimageview = mainCuadrante2Batteryimageview;
    this.mainCuadrante2Connectiontype = mainCuadrante2Connectiontype;
    this.mainCuadrante2Container = mainCuadrante2Container;
    this.mainCuadrante2Imageview = mainCuadrante2Imageview;
    this.mainCuadrante2ImageviewEditmode = mainCuadrante2ImageviewEditmode;
    this.mainCuadrante2Mandoimageview = mainCuadrante2Mandoimageview;
    this.mainCuadrante2TextviewNombre = mainCuadrante2TextviewNombre;
    this.mainCuadrante3Batteryimageview = mainCuadrante3Batteryimageview;
    this.mainCuadrante3Connectiontype = mainCuadrante3Connectiontype;
    this.mainCuadrante3Container = mainCuadrante3Container;
    this.mainCuadrante3Imageview = mainCuadrante3Imageview;
    this.mainCuadrante3ImageviewEditmode = mainCuadrante3ImageviewEditmode;
    this.mainCuadrante3Mandoimageview = mainCuadrante3Mandoimageview;
    this.mainCuadrante3TextviewNombre = mainCuadrante3TextviewNombre;
    this.mainCuadrante4Batteryimageview = mainCuadrante4Batteryimageview;
    this.mainCuadrante4Connectiontype = mainCuadrante4Connectiontype;
    this.mainCuadrante4Container = mainCuadrante4Container;
    this.mainCuadrante4Imageview = mainCuadrante4Imageview;
    this.mainCuadrante4ImageviewEditmode = mainCuadrante4ImageviewEditmode;
    this.mainCuadrante4Mandoimageview = mainCuadrante4Mandoimageview;
    this.mainCuadrante4TextviewNombre = mainCuadrante4TextviewNombre;
    this.mainfragmentProlayout = mainfragmentProlayout;
    this.mainfragmentUserlayout = mainfragmentUserlayout;
    this.proFooterLayout = proFooterLayout;
    this.usersFooterLayout = usersFooterLayout;
  }

  /**
   * Declared to return LinearLayout rather than View, which the ViewBinding interface allows, so
   * callers get the root's real type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated with no parent and gets no layout
   * params from one; the three-argument form is the one to use when the parent's layout params
   * matter.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added with
   * parent.addView; with false, parent may be null and is used only during inflation.
   */
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for the root from it, but attachment
    // is always left false here and done by hand below, so the inflated root, not the parent, is
    // what comes back to pass to bind.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and which contains every required id, not
   * only one made by inflate; a tree missing an id gives a NullPointerException naming it, and a
   * view of the wrong class gives a ClassCastException at its cast.
   */
  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block ends either in the return at its bottom or in a break, and every break leads to
    // the throw, so no path returns a binding with a null field.
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing only the
      // first in this sequence is reported: with both main_cuadrante2_container and
      // mainfragment_prolayout absent, the message names main_cuadrante2_container, and the later
      // one shows up only after the first is restored.
      id = R.id.main_button_editbuttons;
      // findViewById searches rootView itself and all its descendants, and the cast to Button
      // happens before the null check, so a view with this id but of another class fails here with
      // a ClassCastException rather than the missing-view error.
      Button mainButtonEditbuttons = (Button) rootView.findViewById(id);
      if (mainButtonEditbuttons == null) {
        break missingId;
      }

      id = R.id.main_buttons_layout;
      RelativeLayout mainButtonsLayout = (RelativeLayout) rootView.findViewById(id);
      if (mainButtonsLayout == null) {
        break missingId;
      }

      // The Cuadrante1 lookups start here, and each later group repeats the same seven ids with
      // its own number; a view added to the layout is reachable through this class only once it
      // has its own lookup, field and constructor argument.
      id = R.id.main_cuadrante1_batteryimageview;
      ImageView mainCuadrante1Batteryimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante1Batteryimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_connectiontype;
      TextView mainCuadrante1Connectiontype = (TextView) rootView.findViewById(id);
      if (mainCuadrante1Connectiontype == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_container;
      RelativeLayout mainCuadrante1Container = (RelativeLayout) rootView.findViewById(id);
      if (mainCuadrante1Container == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_imageview;
      ImageView mainCuadrante1Imageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante1Imageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_imageview_editmode;
      ImageView mainCuadrante1ImageviewEditmode = (ImageView) rootView.findViewById(id);
      if (mainCuadrante1ImageviewEditmode == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_mandoimageview;
      ImageView mainCuadrante1Mandoimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante1Mandoimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante1_textview_nombre;
      TextView mainCuadrante1TextviewNombre = (TextView) rootView.findViewById(id);
      if (mainCuadrante1TextviewNombre == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_batteryimageview;
      ImageView mainCuadrante2Batteryimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante2Batteryimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_connectiontype;
      TextView mainCuadrante2Connectiontype = (TextView) rootView.findViewById(id);
      if (mainCuadrante2Connectiontype == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_container;
      RelativeLayout mainCuadrante2Container = (RelativeLayout) rootView.findViewById(id);
      if (mainCuadrante2Container == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_imageview;
      ImageView mainCuadrante2Imageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante2Imageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_imageview_editmode;
      ImageView mainCuadrante2ImageviewEditmode = (ImageView) rootView.findViewById(id);
      if (mainCuadrante2ImageviewEditmode == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_mandoimageview;
      ImageView mainCuadrante2Mandoimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante2Mandoimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante2_textview_nombre;
      TextView mainCuadrante2TextviewNombre = (TextView) rootView.findViewById(id);
      if (mainCuadrante2TextviewNombre == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_batteryimageview;
      ImageView mainCuadrante3Batteryimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante3Batteryimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_connectiontype;
      TextView mainCuadrante3Connectiontype = (TextView) rootView.findViewById(id);
      if (mainCuadrante3Connectiontype == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_container;
      RelativeLayout mainCuadrante3Container = (RelativeLayout) rootView.findViewById(id);
      if (mainCuadrante3Container == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_imageview;
      ImageView mainCuadrante3Imageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante3Imageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_imageview_editmode;
      ImageView mainCuadrante3ImageviewEditmode = (ImageView) rootView.findViewById(id);
      if (mainCuadrante3ImageviewEditmode == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_mandoimageview;
      ImageView mainCuadrante3Mandoimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante3Mandoimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante3_textview_nombre;
      TextView mainCuadrante3TextviewNombre = (TextView) rootView.findViewById(id);
      if (mainCuadrante3TextviewNombre == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_batteryimageview;
      ImageView mainCuadrante4Batteryimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante4Batteryimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_connectiontype;
      TextView mainCuadrante4Connectiontype = (TextView) rootView.findViewById(id);
      if (mainCuadrante4Connectiontype == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_container;
      RelativeLayout mainCuadrante4Container = (RelativeLayout) rootView.findViewById(id);
      if (mainCuadrante4Container == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_imageview;
      ImageView mainCuadrante4Imageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante4Imageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_imageview_editmode;
      ImageView mainCuadrante4ImageviewEditmode = (ImageView) rootView.findViewById(id);
      if (mainCuadrante4ImageviewEditmode == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_mandoimageview;
      ImageView mainCuadrante4Mandoimageview = (ImageView) rootView.findViewById(id);
      if (mainCuadrante4Mandoimageview == null) {
        break missingId;
      }

      id = R.id.main_cuadrante4_textview_nombre;
      TextView mainCuadrante4TextviewNombre = (TextView) rootView.findViewById(id);
      if (mainCuadrante4TextviewNombre == null) {
        break missingId;
      }

      id = R.id.mainfragment_prolayout;
      RelativeLayout mainfragmentProlayout = (RelativeLayout) rootView.findViewById(id);
      if (mainfragmentProlayout == null) {
        break missingId;
      }

      id = R.id.mainfragment_userlayout;
      RelativeLayout mainfragmentUserlayout = (RelativeLayout) rootView.findViewById(id);
      if (mainfragmentUserlayout == null) {
        break missingId;
      }

      id = R.id.pro_footer_layout;
      // Found as a plain View with no cast, since only its existence is checked here before it is
      // handed to FooterBinding.bind.
      View proFooterLayout = rootView.findViewById(id);
      if (proFooterLayout == null) {
        break missingId;
      }
      // The FooterBinding is built as soon as its container is found, before users_footer_layout
      // is looked up, so whatever FooterBinding.bind does with this container runs before the
      // second footer is checked.
      FooterBinding binding_proFooterLayout = FooterBinding.bind(proFooterLayout);

      id = R.id.users_footer_layout;
      View usersFooterLayout = rootView.findViewById(id);
      if (usersFooterLayout == null) {
        break missingId;
      }
      FooterBinding binding_usersFooterLayout = FooterBinding.bind(usersFooterLayout);

      // Reached only when every lookup succeeded; rootView is cast to LinearLayout only here, so a
      // root of another class passes every lookup and then fails with a ClassCastException.
      return new MainFragmentBinding((LinearLayout) rootView, mainButtonEditbuttons,
          mainButtonsLayout, mainCuadrante1Batteryimageview, mainCuadrante1Connectiontype,
          mainCuadrante1Container, mainCuadrante1Imageview, mainCuadrante1ImageviewEditmode,
          mainCuadrante1Mandoimageview, mainCuadrante1TextviewNombre, mainCuadrante2Batteryimageview,
          mainCuadrante2Connectiontype, mainCuadrante2Container, mainCuadrante2Imageview,
          mainCuadrante2ImageviewEditmode, mainCuadrante2Mandoimageview,
          mainCuadrante2TextviewNombre, mainCuadrante3Batteryimageview,
          mainCuadrante3Connectiontype, mainCuadrante3Container, mainCuadrante3Imageview,
          mainCuadrante3ImageviewEditmode, mainCuadrante3Mandoimageview,
          mainCuadrante3TextviewNombre, mainCuadrante4Batteryimageview,
          mainCuadrante4Connectiontype, mainCuadrante4Container, mainCuadrante4Imageview,
          mainCuadrante4ImageviewEditmode, mainCuadrante4Mandoimageview,
          mainCuadrante4TextviewNombre, mainfragmentProlayout, mainfragmentUserlayout,
          binding_proFooterLayout, binding_usersFooterLayout);
    }
    // getResourceName returns the full package:type/entry form, such as
    // es.norvenor.app:id/main_buttons_layout, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull promise
    // on bind and on both inflate methods, since they return bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
