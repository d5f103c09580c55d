package es.norvenor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.norvenor.app.R;

/**
 * View Binding que representa la vista
 * R.layout.row_readedbutton
 */
public final class RowReadedbuttonBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. getRoot returns
     * this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buscarrowDate;

    @NonNull
    public final TextView buscarrowFrequency;

    @NonNull
    public final TextView buscarrowInstalacion;

    @NonNull
    public final TextView buscarrowName;

    @NonNull
    public final TextView buscarrowTipomando;

    @NonNull
    public final TextView buscarrowUsuario;

    private RowReadedbuttonBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView buscarrowDate,
            @NonNull TextView buscarrowFrequency,
            @NonNull TextView buscarrowInstalacion,
            @NonNull TextView buscarrowName,
            @NonNull TextView buscarrowTipomando,
            @NonNull TextView buscarrowUsuario
    ) {
        this.rootView = rootView;
        this.buscarrowDate = buscarrowDate;
        this.buscarrowFrequency = buscarrowFrequency;
        this.buscarrowInstalacion = buscarrowInstalacion;
        this.buscarrowName = buscarrowName;
        this.buscarrowTipomando = buscarrowTipomando;
        this.buscarrowUsuario = buscarrowUsuario;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     *
     * Método estático para instanciar una versión la vista asociada al layout.
     *
     * @param inflater {@link LayoutInflater} para inflar la vista.
     * @return {@link RowReadedbuttonBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowReadedbuttonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params. The
        // caller must set them when adding the view.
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
     * @return {@link RowReadedbuttonBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowReadedbuttonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, while parent still supplies its layout params. Passing true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_readedbutton, parent, false);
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
     * @return {@link RowReadedbuttonBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowReadedbuttonBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view. The order is date, frequency, instalacion, name, tipomando, usuario,
        // and reordering changes which one is reported when several are absent.
        missingId: {
            id = R.id.buscarrow_date;
            TextView buscarrowDate = rootView.findViewById(id);
            if (buscarrowDate == null) {
                break missingId;
            }

            id = R.id.buscarrow_frequency;
            TextView buscarrowFrequency = rootView.findViewById(id);
            if (buscarrowFrequency == null) {
                break missingId;
            }

            id = R.id.buscarrow_instalacion;
            TextView buscarrowInstalacion = rootView.findViewById(id);
            if (buscarrowInstalacion == null) {
                break missingId;
            }

            id = R.id.buscarrow_name;
            TextView buscarrowName = rootView.findViewById(id);
            if (buscarrowName == null) {
                break missingId;
            }

            id = R.id.buscarrow_tipomando;
            TextView buscarrowTipomando = rootView.findViewById(id);
            if (buscarrowTipomando == null) {
                break missingId;
            }

            id = R.id.buscarrow_usuario;
            TextView buscarrowUsuario = rootView.findViewById(id);
            if (buscarrowUsuario == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // six children were found.
            return new RowReadedbuttonBinding(
                    (LinearLayout) rootView,
                    buscarrowDate,
                    buscarrowFrequency,
                    buscarrowInstalacion,
                    buscarrowName,
                    buscarrowTipomando,
                    buscarrowUsuario
            );
        }
        // This is reached only through a break. The message carries the resource name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
