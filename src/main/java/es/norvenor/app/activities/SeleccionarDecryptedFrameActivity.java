/*
 * Shows the decrypted frames of the type the caller passes in EXTRA_TYPE and filters them as the
 * user types. The tapped frame goes back under EXTRA_SELECTED_FRAME with RESULT_OK. Because the
 * list loads in onResume rather than onCreate, it is refreshed each time the screen returns to the
 * front.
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
import es.norvenor.app.adapters.JMADecryptedFrameAdapter;
import es.norvenor.app.api.responses.APIGetAllDecryptedFramesResponse;
import es.norvenor.app.model.sqlite.JMADatabase;

import java.util.List;

public class SeleccionarDecryptedFrameActivity extends JMABaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These are the result key for the chosen frame and the intent key for the frame type; the
     * caller reads the first and supplies the second.
     */
    public static String EXTRA_SELECTED_FRAME = "SELECTED_FRAME";
    public static String EXTRA_TYPE = "EXTRA_TYPE";

    JMADecryptedFrameAdapter listAdapter;
    List<APIGetAllDecryptedFramesResponse.DecryptedFrame> frames;

    @BindView(R.id.listview_frames)
    ListView listView;
    @BindView(R.id.decrypted_frames_filter_edittext)
    EditText filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seleccionar_decrypted_frame);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The intent must carry extras; EXTRA_TYPE decides which frames the database returns.
        this.frames = JMADatabase.getInstance(this).getAllDecryptedFrames(this.getIntent().getExtras().getString(EXTRA_TYPE));
        listAdapter = new JMADecryptedFrameAdapter(this, R.layout.row_btdevice, frames);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);
        // Watchers added on earlier resumes stay registered. Each one reads the listAdapter field
        // when the text changes, so all of them filter the newest adapter.
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
        // Takes the item from the adapter, so the position matches the filtered rows on screen.
        data.putExtra(EXTRA_SELECTED_FRAME, listAdapter.getItem(i));
        setResult(RESULT_OK, data);
        finish();
    }
}
