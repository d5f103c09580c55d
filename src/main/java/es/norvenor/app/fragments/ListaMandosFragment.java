/*
 * Lists the remotes associated on this device, reading them from the local database on every
 * resume. A row's change action goes through onChangeDeviceSelected, which swaps in the Bluetooth
 * search screen in change-remote mode on the back stack. One fragment object is shared through a
 * static reference until it is destroyed.
 */
package es.norvenor.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.norvenor.app.R;
import es.norvenor.app.adapters.JMASavedDeviceAdapter;
import es.norvenor.app.model.JMASavedDevice;
import es.norvenor.app.model.sqlite.JMADatabase;

import java.util.List;

public class ListaMandosFragment extends Fragment implements JMASavedDeviceAdapter.ChangeDeviceDelegate {

    /**
     * Shared reference returned by getInstance; onDestroy clears it.
     */
    private static ListaMandosFragment instance;

    @BindView(R.id.listview_mandos) ListView listView;

    JMASavedDeviceAdapter listAdapter;

    public ListaMandosFragment() {
    }

    /**
     * Every call returns the same fragment until it is destroyed, so field values survive between
     * transactions that show it.
     */
    public static ListaMandosFragment getInstance() {
        if (instance == null) {
            instance = new ListaMandosFragment();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lista_mandos_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared fragment can outlive its view, so the view-bound list and its adapter are
        // dropped here and rebuilt by the next onCreateView and onResume.
        listView = null;
        listAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only while it still points at this fragment, so a different
        // instance stored later is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Queried on every resume, so coming back from the search screen shows any replaced
        // remote.
        List<JMASavedDevice> devices = JMADatabase.getInstance(getActivity()).getAllMandosAsociados(true);

        // Passing this as delegate routes row change taps to onChangeDeviceSelected.
        listAdapter = new JMASavedDeviceAdapter(getActivity(), R.layout.row_btdevice, devices, false, 0, this);

        listView.setAdapter(listAdapter);
    }

    /**
     * The transaction is added to the back stack, so Back returns to this list, where onResume
     * reloads the devices.
     */
    @Override
    public void onChangeDeviceSelected(JMASavedDevice savedDevice) {

        // El mando seleccionado cambia a la pantalla de búsqueda de mandos con la tarea de sustitución...
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, BusquedaBTFragment.getInstance(BusquedaBTFragment.ACCION_CAMBIAR_MANDO,null,null,null,false,false,savedDevice))
                .addToBackStack(null)
                .commit();
    }
}
