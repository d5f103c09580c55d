/*
 * Searches the locally stored readed buttons by remote, client, frequency, installation, date and
 * type, and lists the matches. onBuscarClicked reads the form fields, replaces the contents of
 * readedButtons, the list the adapter was built on, and tells the adapter to redraw. Tapping a row
 * asks the host DrawerActivity to show that saved remote. A long press asks for confirmation,
 * deletes the copy through the API and, on success, removes it from the local database and reruns
 * the same search.
 */
package es.norvenor.app.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.DrawerActivity;
import es.norvenor.app.adapters.JMAReadedButtonAdapter;
import es.norvenor.app.api.APIUtils;
import es.norvenor.app.api.JMACallback;
import es.norvenor.app.api.JmaApiService;
import es.norvenor.app.api.requests.DeleteCopyRequest;
import es.norvenor.app.api.responses.APIDeleteCopyResponse;
import es.norvenor.app.model.JMAPreferences;
import es.norvenor.app.model.JMAReadedButton;
import es.norvenor.app.model.User;
import es.norvenor.app.model.sqlite.JMADatabase;
import es.norvenor.app.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

public class BuscarMandosFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    @BindView(R.id.buscar_cliente) EditText clienteEdittext;
    @BindView(R.id.buscar_mando) EditText mandoEdittext;
    @BindView(R.id.buscar_frecuencia) EditText frecuenciaEdittext;
    @BindView(R.id.buscar_instalacion) EditText instalacionEdittext;
    @BindView(R.id.buscar_fecha) EditText fechaEdittext;
    @BindView(R.id.buscar_spinnertipo) Spinner spinnerTipo;
    @BindView(R.id.buscar_listview) ListView listview;

    /**
     * The adapter is built over readedButtons itself, so that list must be changed in place and
     * followed by notifyDataSetChanged. Assigning a new list would leave the adapter showing the
     * old one.
     */
    JMAReadedButtonAdapter listAdapter;
    List<JMAReadedButton> readedButtons;
    /**
     * Holds the picker from the latest touch on the date field; each touch-down replaces it with a
     * new one.
     */
    DatePickerDialog dpd;

    public static BuscarMandosFragment getInstance() {
        return new BuscarMandosFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.buscar_mandos_fragment, container, false);
        ButterKnife.bind(this, v);

        readedButtons = new ArrayList<>();
        listAdapter = new JMAReadedButtonAdapter(getActivity(), R.layout.row_readedbutton , readedButtons);
        listview.setAdapter(listAdapter);
        listview.setOnItemClickListener(this);
        listview.setOnItemLongClickListener(this);

        // Three fixed type labels. The search receives the selected label's text, not its
        // position, and index 0 is the entry that onLimpiarClicked resets to.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.buscarmando_spinner_todos));
        items.add(getString(R.string.buscarmando_spinner_rolling));
        items.add(getString(R.string.buscarmando_spinner_codigofijo));

        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, items);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipo.setAdapter(spinnerAdapter);

        return v;
    }

    @OnClick(R.id.buscar_buscarbutton)
    public void onBuscarClicked() {
        // Searches only when validInfo passes; otherwise the current results stay as they are.
        if (validInfo()) {
            List<JMAReadedButton> results = JMADatabase.getInstance(getActivity()).searchReadedDevice(
                    getActivity(),
                    mandoEdittext.getText().toString(),
                    clienteEdittext.getText().toString(),
                    frecuenciaEdittext.getText().toString(),
                    instalacionEdittext.getText().toString(),
                    fechaEdittext.getText().toString(),
                    spinnerTipo.getSelectedItem().toString());
            readedButtons.clear();
            readedButtons.addAll(results);
            listAdapter.notifyDataSetChanged();
        }
    }

    public boolean validInfo() {

        // Returns false only when all five text fields and the selected spinner label are empty.
        // Any one non-empty value is enough to search.
        if (mandoEdittext.getText().toString().isEmpty() &&
                clienteEdittext.getText().toString().isEmpty() &&
                frecuenciaEdittext.getText().toString().isEmpty() &&
                instalacionEdittext.getText().toString().isEmpty() &&
                fechaEdittext.getText().toString().isEmpty() &&
                spinnerTipo.getSelectedItem().toString().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.buscar_limpiarbutton)
    public void onLimpiarClicked() {
        clienteEdittext.setText("");
        mandoEdittext.setText("");
        frecuenciaEdittext.setText("");
        instalacionEdittext.setText("");
        fechaEdittext.setText("");
        // Returns the spinner to its first entry; false skips the selection animation.
        spinnerTipo.setSelection(0, false);
    }

    @OnTouch(R.id.buscar_fecha)
    public boolean onDateClicked(View view, MotionEvent mEvent) {
        Calendar now = Calendar.getInstance();
        // Only touch-down opens the picker, so a single tap shows one dialog rather than one per
        // move or up event.
        if (mEvent.getAction() == MotionEvent.ACTION_DOWN) {
            dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                    // Llamada de vuelta al elegir la fecha
                    fechaEdittext.setText(day+"/"+(month+1)+"/"+year);
                }
            }, now.get(Calendar.YEAR), now.get(Calendar.MONTH),now.get(Calendar.DAY_OF_MONTH));

            dpd.autoDismiss(true);
            dpd.setTitle(getString(R.string.permission_select_dateini));
            dpd.setAccentColor(ContextCompat.getColor(getActivity(), R.color.dark_blue));
            dpd.show(getActivity().getSupportFragmentManager(), "Datepickerdialog");
        }
        // Returning true consumes every touch event on the field, so the EditText's own touch
        // handling does not run.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        JMAReadedButton jmaReadedButton = listAdapter.getItem(i);
        ((DrawerActivity) getActivity()).generarMandoSaved(jmaReadedButton, false, false);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Declared final so the dialog and API callbacks can reach the chosen row after this
        // method returns.
        final JMAReadedButton jmaReadedButton = listAdapter.getItem(i);

        new AlertDialog.Builder(getActivity()).setTitle(R.string.dialog_eliminarmando_title)
                .setMessage(getString(R.string.dialog_eliminarmando_message, jmaReadedButton.getName()))
                .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Utils.showProgressDialog(getActivity(),getString(R.string.eliminando),true);

                        JmaApiService service = APIUtils.getRetrofitClient(getActivity()).create(JmaApiService.class);
                        User user = JMAPreferences.getUser(getActivity());
                        // The request carries the device language, the user's email and token, the
                        // app id and the button's ID.
                        service.deleteCopy(Locale.getDefault().getLanguage(), "users", user.getEmail(), user.getToken(),
                                JMAPreferences.getIdApp(getActivity()),new DeleteCopyRequest(jmaReadedButton.getID()))
                                .enqueue(new JMACallback<APIDeleteCopyResponse>(getActivity()) {
                                    @Override
                                    public void onSuccessResponse(Response<APIDeleteCopyResponse> response) {
                                        // The local row is removed only after the server reports
                                        // success. onBuscarClicked then reruns the search with the
                                        // current form values to refresh the list.
                                        JMADatabase.getInstance(getActivity()).deleteReadedButton(jmaReadedButton);
                                        onBuscarClicked();
                                    }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
        // Returning true marks the long press as handled, so no normal item click follows it.
        return true;
    }
}
