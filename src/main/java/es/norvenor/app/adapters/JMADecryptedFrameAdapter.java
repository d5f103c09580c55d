/*
 * List adapter for decrypted frames that supports case-insensitive filtering by petition name. It
 * keeps the full list and a filtered list; getCount and getItem read the filtered one, so every
 * position refers to the currently visible subset. ItemFilter builds a new matching list in
 * performFiltering, then publishResults swaps it in and notifies the list to redraw.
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
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse;

import java.util.ArrayList;
import java.util.List;

public class JMADecryptedFrameAdapter extends ArrayAdapter<APIGetAllDecryptedFramesResponse.DecryptedFrame> {

    private List<APIGetAllDecryptedFramesResponse.DecryptedFrame> originalData = null;
    private List<APIGetAllDecryptedFramesResponse.DecryptedFrame> filteredData = null;
    private ItemFilter mFilter = new ItemFilter();

    public JMADecryptedFrameAdapter(Activity context, int resource, List<APIGetAllDecryptedFramesResponse.DecryptedFrame> datos) {
        super(context, resource, datos);
        // Both fields alias the caller's list, so until a filter runs, changes to that list show
        // directly.
        filteredData = originalData = datos;
    }

    @Override
    public int getCount() {
        // Reading the filtered list is what makes the ListView show only matching rows.
        return filteredData.size();
    }

    @Override
    public APIGetAllDecryptedFramesResponse.DecryptedFrame getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the filtered list, so the same frame can get a different id
        // after filtering.
        return position;
    }

    @Override
    public View getView(int position, View paramView, ViewGroup paramViewGroup) {

        // A recycled row is reused as is; every field is rewritten below so no old values remain.
        if (paramView == null) {
            paramView = LayoutInflater.from(getContext()).inflate(R.layout.row_decryptedframe, null);
        }
        APIGetAllDecryptedFramesResponse.DecryptedFrame item = getItem(position);

        if (item != null) {

            TextView nombre = (TextView) paramView.findViewById(R.id.decrypted_frame_name);
            TextView fecha = (TextView) paramView.findViewById(R.id.decrypted_frame_date);
            TextView numbuttons = (TextView) paramView.findViewById(R.id.decrypted_frame_num_buttons);
            nombre.setText(item.getPetitionName());
            fecha.setText(item.getDate());
            // Exactly one button uses the singular string; any other count, including 0, fills the
            // plural format, so 3 gives that string with 3.
            numbuttons.setText(item.getNumButtons() == 1 ? getContext().getString(R.string.select_decrypted_frames_onebutton) : getContext().getString(R.string.select_decrypted_frames_numbuttons, item.getNumButtons()));

            // The frame is stored as the row's tag, so click handling can get it back from the
            // view.
            paramView.setTag(item);
        }

        return paramView;
    }

    @Override public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        /**
         * Filter runs this off the UI thread and always scans originalData, so a shorter query
         * widens the results again. An empty constraint matches every frame, because every name
         * contains the empty string.
         */
        @Override protected Filter.FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<APIGetAllDecryptedFramesResponse.DecryptedFrame> list = originalData;

            int count = list.size();
            final ArrayList<APIGetAllDecryptedFramesResponse.DecryptedFrame> nlist = new ArrayList<>(count);

            APIGetAllDecryptedFramesResponse.DecryptedFrame filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                // Both sides are lowercased, so "gar" matches a petition named "Garaje Norte".
                if (filterableString.getPetitionName().toLowerCase().contains(filterString.toLowerCase())) {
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
            // Runs on the UI thread; only the filtered list is replaced, and originalData stays
            // the full list.
            filteredData = (ArrayList<APIGetAllDecryptedFramesResponse.DecryptedFrame>) results.values;
            notifyDataSetChanged();
        }

    }
}
