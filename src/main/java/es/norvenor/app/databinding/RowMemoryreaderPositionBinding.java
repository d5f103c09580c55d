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
 * R.layout.row_memoryreader_position
 */
public final class RowMemoryreaderPositionBinding implements ViewBinding {
    /**
     * The root is typed as LinearLayout because bind casts the given view to it. getRoot returns
     * this same instance.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowMemoryReaderContador;

    @NonNull
    public final TextView rowMemoryReaderPosition;

    @NonNull
    public final TextView rowMemoryReaderSerial;

    @NonNull
    public final TextView rowMemoryReaderStatus;

    private RowMemoryreaderPositionBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rowMemoryReaderContador,
            @NonNull TextView rowMemoryReaderPosition,
            @NonNull TextView rowMemoryReaderSerial,
            @NonNull TextView rowMemoryReaderStatus
    ) {
        this.rootView = rootView;
        this.rowMemoryReaderContador = rowMemoryReaderContador;
        this.rowMemoryReaderPosition = rowMemoryReaderPosition;
        this.rowMemoryReaderSerial = rowMemoryReaderSerial;
        this.rowMemoryReaderStatus = rowMemoryReaderStatus;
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
     * @return {@link RowMemoryreaderPositionBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowMemoryreaderPositionBinding inflate(@NonNull LayoutInflater inflater) {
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
     * @return {@link RowMemoryreaderPositionBinding} con la vista asociada a esta clase.
     */
    @NonNull
    public static RowMemoryreaderPositionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false makes inflate return the layout's own root instead
        // of parent, while parent still supplies its layout params. Passing true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.row_memoryreader_position, parent, false);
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
     * @return {@link RowMemoryreaderPositionBinding} con la vista asociada a esta clase.
     * @throws NullPointerException Si no es encotrada.
     */
    @NonNull
    public static RowMemoryreaderPositionBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id naming the
        // first missing view. The order is contador, position, serial, status, and reordering
        // changes which one is reported.
        missingId: {
            id = R.id.row_memory_reader_contador;
            TextView rowMemoryReaderContador = rootView.findViewById(id);
            if (rowMemoryReaderContador == null) {
                break missingId;
            }

            id = R.id.row_memory_reader_position;
            TextView rowMemoryReaderPosition = rootView.findViewById(id);
            if (rowMemoryReaderPosition == null) {
                break missingId;
            }

            id = R.id.row_memory_reader_serial;
            TextView rowMemoryReaderSerial = rootView.findViewById(id);
            if (rowMemoryReaderSerial == null) {
                break missingId;
            }

            id = R.id.row_memory_reader_status;
            TextView rowMemoryReaderStatus = rootView.findViewById(id);
            if (rowMemoryReaderStatus == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // four children were found.
            return new RowMemoryreaderPositionBinding(
                    (LinearLayout) rootView,
                    rowMemoryReaderContador,
                    rowMemoryReaderPosition,
                    rowMemoryReaderSerial,
                    rowMemoryReaderStatus
            );
        }
        // This is reached only through a break. The message carries the resource name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
