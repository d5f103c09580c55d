package es.norvenor.app.utils;

import android.content.Context;

import es.norvenor.app.model.InfoMando;

import java.util.Locale;

/**
 * Decodes the 26-byte header a remote answers to a read-button command (52 hex characters), which a
 * fixed-code remote follows with its code stream. Header bytes:
 * 0 kind (0x02 fixed code), 1 manufacturer (index in FABRICANTES), 2 remote type, 3 fixed part of the
 * serial number, 4-7 serial number, 8-11 counter, 12-15 seed, 16-17 personalization, 18 channel,
 * 19-21 frequency in kHz, 22 remote id, 23 installer, 24-25 installation.
 */
public class BTReadDeviceUtils {

    public static final int HEADER_LENGTH = 26;
    public static final int KIND_FIXED_CODE = 0x02;

    public static final String[] FABRICANTES = {"JMA", "ERREKA", "BFT", "FAAC", "GO", "NICE FLOR", "JCM TECH",
            "MUTANCODE", "CAME ATO", "PUJOL", "PUJOL VARIO", "ROPER", "CELINSA", "GIBIDI", "DITEC", "CARDIN S449",
            "CHAMBERLAIN", "SOMFY", "SOMMER", "HYDOM", "SMINN", "FAAC-RC", "APRIMATIC TR", "BENINCA TOGOVA", "KEY",
            "MOTORLINE", "NORTON", "TELCOMA", "V2", "DEA", "GENIUS", "ELMES", "DOORMATIC", "CUBELLS", "FORSA"};

    public static InfoMando parseInfoMando(Context context, String hex) {
        byte[] b = BTUtils.hexStringToByteArray(hex.substring(0, HEADER_LENGTH * 2));
        int fabricante = b[1] & 0xff;
        int frecuencia = ((b[19] & 0xff) << 16) | ((b[20] & 0xff) << 8) | (b[21] & 0xff);
        return new InfoMando(String.valueOf(b[2] & 0xff),
                fabricante < FABRICANTES.length ? FABRICANTES[fabricante] : String.valueOf(fabricante),
                hex(b, 3, 1),
                hex(b, 4, 4),
                String.valueOf(Long.parseLong(hex(b, 8, 4), 16)),
                hex(b, 12, 4),
                hex(b, 16, 2),
                String.valueOf(b[18] & 0xff),
                String.format(Locale.US, "%.2f MHz", frecuencia / 1000.0),
                String.valueOf(b[23] & 0xff),
                String.valueOf(((b[24] & 0xff) << 8) | (b[25] & 0xff)),
                hex(b, 22, 1),
                hex,
                (b[0] & 0xff) == KIND_FIXED_CODE);
    }

    private static String hex(byte[] b, int from, int length) {
        byte[] part = new byte[length];
        System.arraycopy(b, from, part, 0, length);
        return BTUtils.bytesToHex(part).toUpperCase(Locale.US);
    }
}
