/*
 * Feeds a spinner with the keys of a LinkedHashMap, in the map's insertion order; the map's values
 * are not kept. The closed spinner and its drop-down list both inflate spinner_item_prefix and
 * show the key at the given position.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PrefixAdapter extends ArrayAdapter<String> {

	private Activity context;
	private List<String> codesList;

	public PrefixAdapter(Activity context, int resource, LinkedHashMap<String, String> map) {
		super(context, resource);
		this.context = context;
		// The keys are copied once here, so later changes to the map do not reach the adapter. The
		// superclass is given no items, which is why count and item lookups are overridden to read
		// this list.
		this.codesList = new ArrayList<String>(map.keySet());
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored. The inflated root is
		// returned, not the inner TextView.
		LayoutInflater inflater = context.getLayoutInflater();
		View spinner = inflater.inflate(R.layout.spinner_item_prefix, null);
		TextView item = (TextView) spinner.findViewById(R.id.spinner_item_prefix_textview);
		item.setText(codesList.get(position));
		return spinner;
	}

	@Override
	public int getCount() {
		return codesList.size();
	}

	@Override
	public String getItem(int position) {
		return codesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View spinner = inflater.inflate(R.layout.spinner_item_prefix, null);
		TextView item = (TextView) spinner.findViewById(R.id.spinner_item_prefix_textview);
		item.setText(codesList.get(position));
		return spinner;
	}

}
