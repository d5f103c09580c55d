/*
 * Shows a screen of four buttons, each forwarding its click to a different buscarMando method of
 * the host activity. The view binding connects the buttons to the handlers in onCreateView.
 */
package es.norvenor.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import es.norvenor.app.R;
import es.norvenor.app.activities.base.DrawerActivity;

public class AumentarLicenciasFragment extends Fragment {

    public static AumentarLicenciasFragment getInstance() {
        AumentarLicenciasFragment fragment = new AumentarLicenciasFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.aumentarlicencias_fragment, container, false);
        // Binding attaches the four click handlers to the buttons of the inflated layout.
        ButterKnife.bind(this, v);

        return v;
    }

    /**
     * Each handler casts the host to DrawerActivity, so the fragment works only inside that
     * activity. Any other host fails with ClassCastException on the first click.
     */
    @OnClick(R.id.borrarasociaciones_button)
    public void onRemoveAssociationsClicked() {
        ((DrawerActivity) getActivity()).buscarMandoParaBorrarAsociaciones();
    }

    @OnClick(R.id.add_admin_button)
    public void onAddAdminClicked() {
        ((DrawerActivity) getActivity()).buscarMandoParaAnadirAdministrador();
    }

    @OnClick(R.id.consultarasociaciones_button)
    public void onCheckAssociationsClicked() {
        ((DrawerActivity) getActivity()).buscarMandoParaConsultarAsociaciones();
    }

    @OnClick(R.id.habilitarbotones_button)
    public void onEnableButtonsClicked() {
        ((DrawerActivity) getActivity()).buscarMandoParaHabilitarBotones();
    }
}
