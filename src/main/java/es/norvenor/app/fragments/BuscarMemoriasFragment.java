package es.norvenor.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.norvenor.app.R;
import es.norvenor.app.adapters.JMAMemoryAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.DeleteMemoryRequest;
import es.norvenor.app.api.responses.APIDeleteCopyResponse;
import es.norvenor.app.databinding.BuscarMemoriasFragmentBinding;
import es.norvenor.app.model.JMAMemoryReader;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.ActivityLauncher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Searches saved memories in the local database by type, client, installation and date. A tap
 * opens the memory, a long press deletes it.
 */
public class BuscarMemoriasFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    BuscarMemoriasFragmentBinding binding;
    JMAMemoryAdapter listAdapter;
    List<JMAMemoryReader> memories;
    DatePickerDialog dpd;

    public static BuscarMemoriasFragment getInstance() {
        return new BuscarMemoriasFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BuscarMemoriasFragmentBinding.inflate(inflater, container, false);

        // Every saved memory until a search narrows the list.
        memories = new ArrayList<>(JMADatabase.getInstance(getActivity()).getAllMemories());
        listAdapter = new JMAMemoryAdapter(getActivity(), R.layout.row_memory, memories);
        binding.buscarMemoriasListview.setAdapter(listAdapter);
        binding.buscarMemoriasListview.setOnItemClickListener(this);
        binding.buscarMemoriasListview.setOnItemLongClickListener(this);

        // The selected label is what searchMemory compares against.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.buscarmemorias_spinner_todos));
        items.add(getString(R.string.read_memory_select_type_jcm));
        items.add(getString(R.string.read_memory_select_type_mutancode));
        items.add(getString(R.string.read_memory_select_type_erreka));
        items.add(getString(R.string.read_memory_select_type_nice));
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.buscarMemoriasSpinnertipo.setAdapter(spinnerAdapter);

        binding.buscarMemoriasBuscarbutton.setOnClickListener(v -> onBuscarClicked());
        binding.buscarMemoriasLimpiarbutton.setOnClickListener(v -> onLimpiarClicked());
        binding.buscarMemoriasFecha.setOnTouchListener((v, event) -> onDateClicked(event));

        return binding.getRoot();
    }

    public void onBuscarClicked() {
        List<JMAMemoryReader> results = JMADatabase.getInstance(getActivity()).searchMemory(
                getActivity(),
                binding.buscarMemoriasSpinnertipo.getSelectedItem().toString(),
                binding.buscarMemoriasInstalacion.getText().toString(),
                binding.buscarMemoriasCliente.getText().toString(),
                binding.buscarMemoriasFecha.getText().toString());
        memories.clear();
        memories.addAll(results);
        listAdapter.notifyDataSetChanged();
    }

    public void onLimpiarClicked() {
        binding.buscarMemoriasCliente.setText("");
        binding.buscarMemoriasInstalacion.setText("");
        binding.buscarMemoriasFecha.setText("");
        binding.buscarMemoriasSpinnertipo.setSelection(0, false);
    }

    public boolean onDateClicked(MotionEvent mEvent) {
        Calendar now = Calendar.getInstance();
        if (mEvent.getAction() == MotionEvent.ACTION_DOWN) {
            dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                    binding.buscarMemoriasFecha.setText(day + "/" + (month + 1) + "/" + year);
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

            dpd.autoDismiss(true);
            dpd.setTitle(getString(R.string.permission_select_dateini));
            dpd.setAccentColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        }
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityLauncher.launchLeerMemoriaActivity(this, listAdapter.getItem(i));
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        final JMAMemoryReader memory = listAdapter.getItem(i);
        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_eliminarmando_title)
                .setMessage(getString(R.string.dialog_eliminarmando_message, memory.getName()))
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    User user = JMAPreferences.getUser(getActivity());
                    APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class).deleteMemory(Locale.getDefault().getLanguage(), "users",
                            user.getEmail(), user.getToken(), JMAPreferences.getIdApp(getActivity()), new DeleteMemoryRequest(memory.getId()))
                            .enqueue(new JMACallback<APIDeleteCopyResponse>(getActivity()) {
                                @Override
                                public void onSuccessResponse(Response<APIDeleteCopyResponse> response) {
                                    JMADatabase.getInstance(getActivity()).deleteMemory(memory.getId());
                                    onBuscarClicked();
                                }
                            });
                })
                .setNegativeButton(R.string.cancel, null).show();
        return true;
    }
}
