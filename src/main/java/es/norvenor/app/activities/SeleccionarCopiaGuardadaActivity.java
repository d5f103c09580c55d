/*
 * Lists every saved reading from the database and filters the list as the user types. The row the
 * user taps goes back to the caller under SELECTED_DEVICE with RESULT_OK, and the activity
 * finishes. The list loads once, in onCreate.
 */
package es.norvenor.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMAReadedButtonAdapter;
import es.norvenor.app.model.sqlite.JMADatabase;

public class SeleccionarCopiaGuardadaActivity extends JMABaseActivity implements AdapterView.OnItemClickListener {

    /**
     * This is the result-intent key the calling activity reads to get the chosen entry.
     */
    public final static String SELECTED_DEVICE = "selected.device";

    @BindView(R.id.seleccionar_copia_guardada_filter_edittext)
    EditText filter;

    @BindView(R.id.seleccionar_copia_guardada_listview)
    ListView listview;

    JMAReadedButtonAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccionar_copia_guardada);
        ButterKnife.bind(this);

        // The adapter receives the full list once; from then on, filtering happens inside the
        // adapter.
        listAdapter = new JMAReadedButtonAdapter(this, R.layout.row_readedbutton, JMADatabase.getInstance(this).getAllReadedDevices());

        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(this);

        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change refilters using the whole current text, so deleting characters
                // widens the list again.
                listAdapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent data = new Intent();
        // Asks the adapter rather than the loaded list, so the position points at the filtered
        // rows being shown. For example, tapping the first row after filtering returns the first
        // match, not the first saved entry.
        data.putExtra(SELECTED_DEVICE, listAdapter.getItem(i));
        setResult(RESULT_OK, data);
        finish();
    }
}
