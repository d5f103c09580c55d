/*
 * Feeds a spinner from a list of strings, building the closed view and each drop-down row from
 * spinner_item_string. Each returned row also carries its string as its view tag, so code holding
 * only the view can read the value back.
 */
package es.norvenor.app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;

import java.util.List;

public class StringAdapter extends ArrayAdapter<String> {

	private Activity context;
	private List<String> itemList;

	public StringAdapter(Activity context, int resource, List<String> itemList) {
		super(context, resource);
		this.context = context;
		// The list is kept by reference and the superclass gets no items, so count and item
		// lookups read this list on each call.
		this.itemList = itemList;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View spinner = inflater.inflate(R.layout.spinner_item_string, null);
		TextView item = (TextView) spinner.findViewById(R.id.spinner_item_string_textview);
		item.setText(itemList.get(position));
		// The tag goes on the inflated root. The root is the view returned below, so the tag
		// is read from it.
		spinner.setTag(itemList.get(position));
		return spinner;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public String getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		View spinner = inflater.inflate(R.layout.spinner_item_string, null);
		TextView item = (TextView) spinner.findViewById(R.id.spinner_item_string_textview);
		item.setText(itemList.get(position));
		// Tagging here as well as in the drop-down view gives the view shown in the closed spinner
		// the same value.
		spinner.setTag(itemList.get(position));
		return spinner;
	}

}
