/*
 * Shows a searchable list of captured remote buttons, one row each with name, frequency,
 * manufacturer, date, user and installation. Rows are drawn from filteredData, which starts as the
 * same list as originalData. The nested filter matches names against the typed text, and
 * publishResults swaps filteredData for the matching list before notifyDataSetChanged redraws.
 * originalData is never replaced, so every new search runs over the full list.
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
import es.norvenor.app.model.InfoMando;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.utils.BTReadDeviceUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JMAReadedButtonAdapter extends ArrayAdapter<JMAReadedButton> {

    /**
     * Full unfiltered list; it stays the list given to the constructor.
     */
    private List<JMAReadedButton> originalData = null;
    /**
     * The list that rows, count and items come from; each filter result replaces it.
     */
    private List<JMAReadedButton> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();
    private Activity activity;

    public JMAReadedButtonAdapter(Activity activity, int textViewResourceId, List<JMAReadedButton> items) {
        super(activity, textViewResourceId, items);
        this.activity = activity;
        this.originalData = items;
        this.filteredData = items;
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public JMAReadedButton getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        View view = v;
        if (view == null) {
            LayoutInflater vi = LayoutInflater.from(getContext());
            view = vi.inflate(R.layout.row_readedbutton, null);
        }
        JMAReadedButton item = getItem(position);
        // The manufacturer comes from parsing the frame, falling back to the fixed-code frame when
        // the frame is null.
        InfoMando infoMando = BTReadDeviceUtils.parseInfoMando(activity,
                item.getFrame() == null? item.getFixcodeframe() : item.getFrame());
        ((TextView) view.findViewById(R.id.buscarrow_name))
                .setText(item.getName());
        // Frequency text may already carry its unit. "433.92 MHz" keeps only the part before the
        // first space and adds the unit back, while "433.92" just gets " MHz" appended. Both end
        // up shown as "433.92 MHz".
        if (item.getFrequency().contains("MHz")) {
            ((TextView) view.findViewById(R.id.buscarrow_frequency))
                    .setText(item.getFrequency().split(" ")[0] + " MHz");
        } else {
            ((TextView) view.findViewById(R.id.buscarrow_frequency))
                    .setText(item.getFrequency() + " MHz");
        }
        ((TextView) view.findViewById(R.id.buscarrow_tipomando))
                .setText(infoMando.getFabricante());
        // A value containing a slash is taken as an already formatted date and shown as is;
        // anything else is parsed as a number of seconds.
        if (item.getCreatedAt().contains("/")) {
            ((TextView) view.findViewById(R.id.buscarrow_date))
                    .setText(item.getCreatedAt());
        } else {
            // createdAt en segundos
            Calendar calendar = Calendar.getInstance();
            // Seconds times 1000 gives the milliseconds Calendar expects. Calendar.MONTH is
            // zero-based, so one is added. Day and month are shown without zero padding.
            calendar.setTimeInMillis(Long.valueOf(item.getCreatedAt()) * 1000);
            ((TextView) view.findViewById(R.id.buscarrow_date))
                    .setText(calendar.get(Calendar.DAY_OF_MONTH) + "/" + (calendar.get(Calendar.MONTH) + 1)
                            + "/" + calendar.get(Calendar.YEAR));
        }
        ((TextView) view.findViewById(R.id.buscarrow_usuario))
                .setText(item.getUser());
        ((TextView) view.findViewById(R.id.buscarrow_instalacion))
                .setText(item.getInstalacion());
        return view;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Case-insensitive substring filter on button names; an empty constraint matches every item
     * because any string contains "".
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            // Filtering always starts from originalData, so widening a search after narrowing it
            // brings back the rows that were dropped.
            final List<JMAReadedButton> list = originalData;

            int count = list.size();
            // Capacity is set to the full count, the most the result can hold.
            final ArrayList<JMAReadedButton> nlist = new ArrayList<>(count);

            JMAReadedButton filterableString ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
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
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the list that getCount and getItem read from; the cast holds because
            // performFiltering always stores an ArrayList.
            filteredData = (ArrayList<JMAReadedButton>) results.values;
            notifyDataSetChanged();
        }

    }
}
