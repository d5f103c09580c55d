package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

import java.util.Objects;

/**
 * Binding for R.layout.spinner_item_country, whose root is a single TextView. The root and the
 * exposed field are always the same object.
 */
public final class SpinnerItemCountryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView spinnerItemCountryTextview;

    private SpinnerItemCountryBinding(
            @NonNull TextView rootView,
            @NonNull TextView spinnerItemCountryTextview
    ) {
        this.rootView = rootView;
        this.spinnerItemCountryTextview = spinnerItemCountryTextview;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @return {@link SpinnerItemCountryBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static SpinnerItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @param parent {@link ViewGroup} que contendrá la vista inflada.
     * @param attachToParent (False) para no añadir la vista inflada al ViewGroup inicial.
     *                       (True) paar añadir la vista inflada al ViewGroup inicial.
     * @return {@link SpinnerItemCountryBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static SpinnerItemCountryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the TextView itself instead of
        // parent. Passing true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.spinner_item_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     *
     * Método estático para enlazar las vistas del layout a partir de su vista raíz.
     *
     * @param rootView {@link View} raíz del layout.
     * @return {@link SpinnerItemCountryBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si rootView es nulo.
     */
    @NonNull
    public static SpinnerItemCountryBinding bind(@NonNull View rootView) {
        // This explicit check throws with the message "rootView" before the cast, because the
        // layout has no child lookup that would fail first.
        Objects.requireNonNull(rootView, "rootView");
        // There is no ID lookup here. Any View that is not a TextView throws ClassCastException.
        TextView spinnerItemCountryTextview = (TextView) rootView;
        // The same instance is passed twice, so getRoot() and spinnerItemCountryTextview refer to
        // one view.
        return new SpinnerItemCountryBinding(
                spinnerItemCountryTextview,
                spinnerItemCountryTextview
        );
    }
}
