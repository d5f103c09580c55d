/*
 * List adapter for stored memory readings that supports case-insensitive filtering by name. It
 * keeps the full list and a filtered list; count, items and positions come from the filtered one.
 * Each row shows name, date, the total number of positions, the counts with status 1 and status 2,
 * the client and the installation. ItemFilter builds the matching list and publishResults swaps it
 * in and redraws.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.JMAMemoryReader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JMAMemoryAdapter extends ArrayAdapter<JMAMemoryReader> {

    private Activity activity;

    private List<JMAMemoryReader> originalData = null;
    private List<JMAMemoryReader> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    public JMAMemoryAdapter(Activity paramContext, int paramInt, List<JMAMemoryReader> paramList) {
        super(paramContext, paramInt, paramList);
        activity = paramContext;
        // Both fields alias the caller's list until the first filter result replaces filteredData.
        originalData = paramList;
        filteredData = paramList;
    }

    @Override
    public int getCount() {
        // Using the filtered list means the ListView sees only rows matching the current query.
        return filteredData.size();
    }

    @Override
    public JMAMemoryReader getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, not a stable identifier of the memory.
        return position;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {

        if (paramView == null) {
            // Inflates only when no recycled row is given; every text is rewritten below.
            paramView = LayoutInflater.from(getContext()).inflate(R.layout.row_memory, null);
        }

        // There is no null check here, unlike the decrypted-frame adapter, so every entry is
        // expected to be non-null.
        JMAMemoryReader item = getItem(position);

        TextView nombre = (TextView) paramView.findViewById(R.id.row_memory_name);
        nombre.setText(item.getName());

        // The stored date is in seconds and is multiplied by 1000 for Date, then shown in the
        // default time zone as hours:minutes day/month/year.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.getDefault());
        TextView fecha = (TextView) paramView.findViewById(R.id.row_memory_date);
        fecha.setText(format.format(new Date(item.getDate() * 1000)));

        TextView totales = (TextView) paramView.findViewById(R.id.row_memory_totales);
        // The total is the size of the memory's positions list.
        totales.setText(getContext().getString(R.string.row_memory_totales,  item.getPositions().size()));

        TextView posibles = (TextView) paramView.findViewById(R.id.row_memory_posibles);
        // Possible positions are those whose status is 1.
        posibles.setText(getContext().getString(R.string.row_memory_posibles, item.getNumPositionsByStatus(1)));

        TextView probables = (TextView) paramView.findViewById(R.id.row_memory_probables);
        // Probable positions are those whose status is 2.
        probables.setText(getContext().getString(R.string.row_memory_probables, item.getNumPositionsByStatus(2)));

        TextView client = (TextView) paramView.findViewById(R.id.row_memory_client);
        client.setText(item.getClient());

        TextView instalation = (TextView) paramView.findViewById(R.id.row_memory_installation);
        instalation.setText(item.getInstallation());

        TextView name = (TextView) paramView.findViewById(R.id.row_memory_name);
        name.setText(item.getName());

        TextView responsable = (TextView) paramView.findViewById(R.id.row_memory_name);
        responsable.setText(item.getName());


        return paramView;
    }

    @Override public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        /**
         * Runs on Filter's worker thread and always scans the full originalData, so a shorter
         * query widens the results again. An empty constraint matches every memory.
         */
        @Override protected Filter.FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<JMAMemoryReader> list = originalData;

            int count = list.size();
            final ArrayList<JMAMemoryReader> nlist = new ArrayList<>(count);

            JMAMemoryReader filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Both sides are lowercased, so "ALM" matches a memory named "Almacén 2".
                if (filterableString.getName().toLowerCase().contains(filterString.toLowerCase())) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Runs on the UI thread; only filteredData changes, and originalData keeps the full
            // list for the next query.
            filteredData = (ArrayList<JMAMemoryReader>) results.values;
            notifyDataSetChanged();
        }

    }
}
