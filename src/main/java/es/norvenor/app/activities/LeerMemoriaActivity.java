package es.norvenor.app.activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.JMABaseActivity;
import es.norvenor.app.adapters.JMAMemoryReaderPositionAdapter;
import es.norvenor.app.model.JMAMemoryReader;

/**
 * Reads the memory of a receiver through the reader chosen in BusquedaBTFragment, or shows a saved
 * memory passed in EXTRA_MEMORY: its type, position counts by status and the positions list.
 */
public class LeerMemoriaActivity extends JMABaseActivity {

    @BindView(R.id.read_memory_scrollview) ScrollView scrollView;
    @BindView(R.id.read_memory_loading_textview) TextView loadingTextview;
    @BindView(R.id.buttons_container) LinearLayout buttonsContainer;
    @BindView(R.id.read_memory_button_jcm) Button buttonJCM;
    @BindView(R.id.read_memory_button_mutancode) Button buttonMutancode;
    @BindView(R.id.read_memory_button_erreka) Button buttonErreka;
    @BindView(R.id.read_memory_button_nice) Button buttonNice;
    @BindView(R.id.read_memory_lector_container) LinearLayout lectorInfoContainer;
    @BindView(R.id.read_memory_receptor) TextView receptor;
    @BindView(R.id.read_memory_personalizacion) TextView personalizacion;
    @BindView(R.id.read_memory_instalacion) TextView instalacion;
    @BindView(R.id.read_memory_instalador) TextView instalador;
    @BindView(R.id.read_memory_totales) TextView totales;
    @BindView(R.id.read_memory_libres) TextView libres;
    @BindView(R.id.read_memory_posibles) TextView posibles;
    @BindView(R.id.read_memory_probables) TextView probables;
    @BindView(R.id.read_memory_listview) ListView listView;
    @BindView(R.id.toolbar_unlock_nice) ImageView unlockNiceIcon;

    JMAMemoryReader memory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_leer_memoria);
        ButterKnife.bind(this);

        memory = getIntent().getParcelableExtra("EXTRA_MEMORY");
        loadingTextview.setVisibility(View.GONE);
        unlockNiceIcon.setVisibility(View.GONE);
        if (memory != null) {
            drawMemory(memory);
        } else {
            buttonsContainer.setVisibility(View.VISIBLE);
            lectorInfoContainer.setVisibility(View.GONE);
        }
    }

    private void drawMemory(JMAMemoryReader memoryReader) {
        buttonsContainer.setVisibility(View.GONE);
        lectorInfoContainer.setVisibility(View.VISIBLE);
        receptor.setText(memoryReader.getTypeName());
        totales.setText(getString(R.string.row_memory_totales, String.valueOf(memoryReader.getPositions().size())));
        libres.setText(getString(R.string.config_rcv_libres, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_LIBRE))));
        posibles.setText(getString(R.string.row_memory_posibles, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_POSIBLE))));
        probables.setText(getString(R.string.row_memory_probables, String.valueOf(memoryReader.getNumPositionsByStatus(JMAMemoryReader.JMAMemoryReaderPosition.STATUS_PROBABLE))));
        listView.setAdapter(new JMAMemoryReaderPositionAdapter(this, R.layout.row_memoryreader_position, memoryReader.getPositions()));
    }

    @OnClick({R.id.read_memory_button_jcm, R.id.read_memory_button_mutancode, R.id.read_memory_button_erreka, R.id.read_memory_button_nice})
    public void onReadButtonClicked(View v) {
    }

    @OnItemClick(R.id.read_memory_listview)
    public void onListItemCLicked(int position) {
    }

    @OnClick(R.id.toolbar_unlock_nice)
    public void onUnlockNiceClicked() {
    }

    @OnClick(R.id.toolbar_menu_button)
    public void onMenuPressed() {
        onBackPressed();
    }
}
