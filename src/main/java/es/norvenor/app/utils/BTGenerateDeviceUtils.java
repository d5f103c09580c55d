package es.norvenor.app.utils;

import es.norvenor.app.model.InfoMando;

/** Helpers for remotes made from a copy. */
public class BTGenerateDeviceUtils {

    /**
     * The copied remote as its copy must show it: the counter and channel belong to the button that
     * was pressed, not to the remote, so they are left out of the comparison.
     */
    public static InfoMando cleanInfoCopiedMando(InfoMando infoMando) {
        return new InfoMando(infoMando.getTipoMando(), infoMando.getFabricante(), infoMando.getNumeroDeSerieFix(),
                infoMando.getNumeroDeSerie(), "", infoMando.getSemilla(), infoMando.getPersonalizacion(), "",
                infoMando.getFrecuencia(), infoMando.getInstalador(), infoMando.getInstalacion(),
                infoMando.getRemoteId(), infoMando.getByteStr(), infoMando.isFixCodeDevice());
    }
}
