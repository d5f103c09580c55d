package es.norvenor.app.utils;

import es.norvenor.app.model.InfoMando;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Locale;

/** Helpers for remotes made from a copy, and the frames that write a button of a remote. */
public class BTGenerateDeviceUtils {

    /**
     * Writes one button: this byte, the button (1 to 4), its 26-byte header (BTReadDeviceUtils) and,
     * for a fixed code, the code's length (2 bytes) and the code. The remote answers 0x61 once written.
     */
    public static final byte COMANDO_GRABAR_BOTON = 0x60;
    public static final byte RESPUESTA_OK = 0x61;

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

    /** The remote with the low 16 bits of its serial number and its counter replaced (manual copy). */
    public static InfoMando copiaManual(InfoMando m, int numeroDeSerie, int contador) {
        long serie = (Long.parseLong(m.getNumeroDeSerie(), 16) & 0xffff0000L) | numeroDeSerie;
        InfoMando copia = new InfoMando(m.getTipoMando(), m.getFabricante(), m.getNumeroDeSerieFix(), String.format(Locale.US, "%08X", serie),
                String.valueOf(contador), m.getSemilla(), m.getPersonalizacion(), m.getCanal(), m.getFrecuencia(),
                m.getInstalador(), m.getInstalacion(), m.getRemoteId(), m.getByteStr(), m.isFixCodeDevice());
        copia.setByteStr(BTUtils.bytesToHex(generarCabecera(copia)) + m.getByteStr().substring(BTReadDeviceUtils.HEADER_LENGTH * 2));
        return copia;
    }

    /** The 26-byte header of the remote, as BTReadDeviceUtils.parseInfoMando reads it. */
    public static byte[] generarCabecera(InfoMando m) {
        int frecuencia = Math.round(Float.parseFloat(m.getFrecuencia().trim().split(" ")[0]) * 1000);
        ByteBuffer b = ByteBuffer.allocate(BTReadDeviceUtils.HEADER_LENGTH);
        b.put((byte) (m.isFixCodeDevice() ? BTReadDeviceUtils.KIND_FIXED_CODE : 0x01));
        b.put((byte) Arrays.asList(BTReadDeviceUtils.FABRICANTES).indexOf(m.getFabricante()));
        b.put((byte) Integer.parseInt(m.getTipoMando()));
        b.put(hex(m.getNumeroDeSerieFix(), 1)).put(hex(m.getNumeroDeSerie(), 4));
        b.putInt((int) Long.parseLong(m.getContador().isEmpty() ? "0" : m.getContador()));
        b.put(hex(m.getSemilla(), 4)).put(hex(m.getPersonalizacion(), 2));
        b.put((byte) Integer.parseInt(m.getCanal()));
        b.put((byte) (frecuencia >> 16)).putShort((short) frecuencia);
        b.put(hex(m.getRemoteId(), 1));
        b.put((byte) Integer.parseInt(m.getInstalador()));
        b.putShort((short) Integer.parseInt(m.getInstalacion()));
        return b.array();
    }

    /** The frame that writes the remote into the given button (COMANDO_GRABAR_BOTON). */
    public static byte[] generarTramaBoton(InfoMando m, int boton) {
        byte[] codigo = m.isFixCodeDevice() ? BTUtils.hexStringToByteArray(m.getByteStr().substring(BTReadDeviceUtils.HEADER_LENGTH * 2)) : new byte[0];
        ByteBuffer b = ByteBuffer.allocate(2 + BTReadDeviceUtils.HEADER_LENGTH + (m.isFixCodeDevice() ? 2 + codigo.length : 0));
        b.put(COMANDO_GRABAR_BOTON).put((byte) boton).put(generarCabecera(m));
        if (m.isFixCodeDevice()) b.putShort((short) codigo.length).put(codigo);
        return b.array();
    }

    private static byte[] hex(String value, int bytes) {
        String s = "00000000" + (value == null || value.isEmpty() ? "0" : value.trim());
        return BTUtils.hexStringToByteArray(s.substring(s.length() - bytes * 2));
    }
}
