/*
 * Spinner adapter that shows country names from a list it keeps by reference. Because the
 * superclass gets no list, the count and items come only from that field. Both the closed and
 * drop-down views inflate spinner_item_country and return its TextView with the country's name.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.api.responses.APICountriesResponse;

import java.util.List;

public class CountryAdapter extends ArrayAdapter<APICountriesResponse.Country> {

    private Activity context;

    private List<APICountriesResponse.Country> itemList;

    public CountryAdapter(Activity context, int resource, List<APICountriesResponse.Country> lista) {
        // ArrayAdapter's own storage stays empty, so getCount and getItem must be overridden, and
        // add or remove on the adapter would not change what is shown.
        super(context, resource);
        this.context = context;
        this.itemList = lista;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public APICountriesResponse.Country getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new layout; the returned view is the
        // inner TextView, not the inflated root.
        View v = context.getLayoutInflater().inflate(R.layout.spinner_item_country,null);
        TextView label = (TextView)v.findViewById(R.id.spinner_item_country_textview);
        label.setText(itemList.get(position).getName());
        return label;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Same construction as getView, so the drop-down rows look the same as the selected item.
        View v = context.getLayoutInflater().inflate(R.layout.spinner_item_country,null);
        TextView label = (TextView)v.findViewById(R.id.spinner_item_country_textview);
        label.setText(itemList.get(position).getName());
        return label;
    }
}
