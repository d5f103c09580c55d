/*
 * Renders one list row per memory-reader position, showing its position, serial, counter and a
 * status label. The adapter keeps the list passed to the constructor, which is also the list
 * handed to ArrayAdapter. It reads counts and items from that list directly, so changes to the
 * list appear after notifyDataSetChanged.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.JMAMemoryReader.JMAMemoryReaderPosition;

import java.util.List;

public class JMAMemoryReaderPositionAdapter extends ArrayAdapter<JMAMemoryReaderPosition> {

    /**
     * Same list instance given to the superclass; getCount and getItem read it directly.
     */
    private List<JMAMemoryReaderPosition> items = null;


    public JMAMemoryReaderPositionAdapter(Activity activity, int textViewResourceId, List<JMAMemoryReaderPosition> items) {
        super(activity, textViewResourceId, items);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public JMAMemoryReaderPosition getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the index, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        // Reuses a recycled row when the list passes one and inflates the layout only when none is
        // given.
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.row_memoryreader_position, null);
        }
        JMAMemoryReaderPosition item = getItem(position);
        if (item != null) {
            ((TextView) view.findViewById(R.id.row_memory_reader_position))
                    .setText(String.valueOf(item.getPosition()));
            ((TextView) view.findViewById(R.id.row_memory_reader_serial))
                    .setText(String.valueOf(item.getSerial()));
            ((TextView) view.findViewById(R.id.row_memory_reader_contador))
                    .setText(String.valueOf(item.getCounter()));
            // Each status code from 1 to 4 selects one localized string. The cases are not in
            // numeric order: 2 picks the probable text and 3 the improbable one. Any other code
            // leaves the status view as it was.
            switch (item.getStatus()){
                case 1:
                    ((TextView) view.findViewById(R.id.row_memory_reader_status))
                            .setText(getContext().getString(R.string.read_memory_status_posible));
                    break;
                case 3:
                    ((TextView) view.findViewById(R.id.row_memory_reader_status))
                            .setText(getContext().getString(R.string.read_memory_status_improbable));
                    break;
                case 2:
                    ((TextView) view.findViewById(R.id.row_memory_reader_status))
                            .setText(getContext().getString(R.string.read_memory_status_probable));
                    break;
                case 4:
                    ((TextView) view.findViewById(R.id.row_memory_reader_status))
                            .setText(getContext().getString(R.string.read_memory_status_libre));
                    break;
            }

        }
        return view;
    }
}
