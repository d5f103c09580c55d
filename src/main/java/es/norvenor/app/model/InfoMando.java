package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A remote's button as read from the device (see BTReadDeviceUtils for the header it comes from). */
public class InfoMando implements Parcelable {

    private String tipoMando;
    private String fabricante;
    private String numeroDeSerieFix;
    private String numeroDeSerie;
    private String contador;
    private String semilla;
    private String personalizacion;
    private String canal;
    private String frecuencia;
    private String instalador;
    private String instalacion;
    private String remoteId;
    private String byteStr;
    private boolean fixCodeDevice;

    public InfoMando(String tipoMando, String fabricante, String numeroDeSerieFix, String numeroDeSerie, String contador,
                     String semilla, String personalizacion, String canal, String frecuencia, String instalador,
                     String instalacion, String remoteId, String byteStr, boolean fixCodeDevice) {
        this.tipoMando = tipoMando;
        this.fabricante = fabricante;
        this.numeroDeSerieFix = numeroDeSerieFix;
        this.numeroDeSerie = numeroDeSerie;
        this.contador = contador;
        this.semilla = semilla;
        this.personalizacion = personalizacion;
        this.canal = canal;
        this.frecuencia = frecuencia;
        this.instalador = instalador;
        this.instalacion = instalacion;
        this.remoteId = remoteId;
        this.byteStr = byteStr;
        this.fixCodeDevice = fixCodeDevice;
    }

    protected InfoMando(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readByte() != 0);
    }

    public static final Creator<InfoMando> CREATOR = new Creator<InfoMando>() {
        @Override
        public InfoMando createFromParcel(Parcel in) {
            return new InfoMando(in);
        }

        @Override
        public InfoMando[] newArray(int size) {
            return new InfoMando[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (String s : new String[]{tipoMando, fabricante, numeroDeSerieFix, numeroDeSerie, contador, semilla,
                personalizacion, canal, frecuencia, instalador, instalacion, remoteId, byteStr}) {
            dest.writeString(s);
        }
        dest.writeByte((byte) (fixCodeDevice ? 1 : 0));
    }

    public String getTipoMando() {
        return tipoMando;
    }

    public String getFabricante() {
        return fabricante;
    }

    public void setFabricante(String fabricante) {
        this.fabricante = fabricante;
    }

    public String getNumeroDeSerieFix() {
        return numeroDeSerieFix;
    }

    public String getNumeroDeSerie() {
        return numeroDeSerie;
    }

    public String getContador() {
        return contador;
    }

    public String getSemilla() {
        return semilla;
    }

    public String getPersonalizacion() {
        return personalizacion;
    }

    public void setPersonalizacion(String personalizacion) {
        this.personalizacion = personalizacion;
    }

    public String getCanal() {
        return canal;
    }

    public String getFrecuencia() {
        return frecuencia;
    }

    public String getInstalador() {
        return instalador;
    }

    public String getInstalacion() {
        return instalacion;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getByteStr() {
        return byteStr;
    }

    public void setByteStr(String byteStr) {
        this.byteStr = byteStr;
    }

    public boolean isFixCodeDevice() {
        return fixCodeDevice;
    }
}
