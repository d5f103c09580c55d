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
 * R.layout.row_memory
 */
public final class RowMemoryBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. getRoot returns
     * this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowMemoryClient;

    @NonNull
    public final TextView rowMemoryDate;

    @NonNull
    public final TextView rowMemoryInstallation;

    @NonNull
    public final TextView rowMemoryName;

    @NonNull
    public final TextView rowMemoryPosibles;

    @NonNull
    public final TextView rowMemoryProbables;

    @NonNull
    public final TextView rowMemoryTotales;

    private RowMemoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rowMemoryClient,
            @NonNull TextView rowMemoryDate,
            @NonNull TextView rowMemoryInstallation,
            @NonNull TextView rowMemoryName,
            @NonNull TextView rowMemoryPosibles,
            @NonNull TextView rowMemoryProbables,
            @NonNull TextView rowMemoryTotales
    ) {
        this.rootView = rootView;
        this.rowMemoryClient = rowMemoryClient;
        this.rowMemoryDate = rowMemoryDate;
        this.rowMemoryInstallation = rowMemoryInstallation;
        this.rowMemoryName = rowMemoryName;
        this.rowMemoryPosibles = rowMemoryPosibles;
        this.rowMemoryProbables = rowMemoryProbables;
        this.rowMemoryTotales = rowMemoryTotales;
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
     * @return {@link RowMemoryBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowMemoryBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link RowMemoryBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowMemoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, while parent still supplies its layout params. Adding happens afterwards, so
        // passing true with a null parent throws NullPointerException here.
        View root = inflater.inflate(R.layout.row_memory, parent, false);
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
     * @return {@link RowMemoryBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowMemoryBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view. The order is client, date, installation, name, posibles, probables,
        // totales, and reordering the lookups changes which one gets reported when several are
        // absent.
        missingId: {
            id = R.id.row_memory_client;
            TextView rowMemoryClient = rootView.findViewById(id);
            if (rowMemoryClient == null) {
                break missingId;
            }

            id = R.id.row_memory_date;
            TextView rowMemoryDate = rootView.findViewById(id);
            if (rowMemoryDate == null) {
                break missingId;
            }

            id = R.id.row_memory_installation;
            TextView rowMemoryInstallation = rootView.findViewById(id);
            if (rowMemoryInstallation == null) {
                break missingId;
            }

            id = R.id.row_memory_name;
            TextView rowMemoryName = rootView.findViewById(id);
            if (rowMemoryName == null) {
                break missingId;
            }

            id = R.id.row_memory_posibles;
            TextView rowMemoryPosibles = rootView.findViewById(id);
            if (rowMemoryPosibles == null) {
                break missingId;
            }

            id = R.id.row_memory_probables;
            TextView rowMemoryProbables = rootView.findViewById(id);
            if (rowMemoryProbables == null) {
                break missingId;
            }

            id = R.id.row_memory_totales;
            TextView rowMemoryTotales = rootView.findViewById(id);
            if (rowMemoryTotales == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // seven children were found.
            return new RowMemoryBinding(
                    (LinearLayout) rootView,
                    rowMemoryClient,
                    rowMemoryDate,
                    rowMemoryInstallation,
                    rowMemoryName,
                    rowMemoryPosibles,
                    rowMemoryProbables,
                    rowMemoryTotales
            );
        }
        // This is reached only through a break. The message carries the resource name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
