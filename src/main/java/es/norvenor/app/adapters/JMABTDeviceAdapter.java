package es.norvenor.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import es.norvenor.app.R;
import es.norvenor.app.model.JMABTDevice;

import java.util.List;

public class JMABTDeviceAdapter extends ArrayAdapter<JMABTDevice> {

    private int resource;

    public JMABTDeviceAdapter(Context context, int resource, List<JMABTDevice> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        JMABTDevice item = getItem(position);
        ((TextView) v.findViewById(R.id.row_btdevice_top)).setText(item.getDevice().getName());
        ((TextView) v.findViewById(R.id.row_btdevice_bottom)).setText(item.getDevice().getAddress());
        ((TextView) v.findViewById(R.id.row_btdevice_version)).setText(String.valueOf(item.getFirmwareVersion()));
        return v;
    }
}
