package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A saved copy of a remote's button (table readed_devices). */
public class JMAReadedButton implements Parcelable {

    private int ID;
    private String name;
    private String frame;
    private String createdAt;
    private String frequency;
    private String remoteId;
    private String user;
    private String instalacion;
    private String fixcodeframe;

    public JMAReadedButton(int ID, String name, String frame, String createdAt, String frequency, String remoteId,
                           String user, String instalacion, String fixcodeframe) {
        this.ID = ID;
        this.name = name;
        this.frame = frame;
        this.createdAt = createdAt;
        this.frequency = frequency;
        this.remoteId = remoteId;
        this.user = user;
        this.instalacion = instalacion;
        this.fixcodeframe = fixcodeframe;
    }

    /** A button just read: fixed-code remotes keep header and code in fixcodeframe, as the database does. */
    public JMAReadedButton(InfoMando infoMando, int ID, String name, String createdAt, String user, String instalacion) {
        this(ID, name, infoMando.isFixCodeDevice() ? null : infoMando.getByteStr(), createdAt, infoMando.getFrecuencia(),
                infoMando.getRemoteId(), user, instalacion, infoMando.isFixCodeDevice() ? infoMando.getByteStr() : null);
    }

    protected JMAReadedButton(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    public static final Creator<JMAReadedButton> CREATOR = new Creator<JMAReadedButton>() {
        @Override
        public JMAReadedButton createFromParcel(Parcel in) {
            return new JMAReadedButton(in);
        }

        @Override
        public JMAReadedButton[] newArray(int size) {
            return new JMAReadedButton[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        for (String s : new String[]{name, frame, createdAt, frequency, remoteId, user, instalacion, fixcodeframe}) {
            dest.writeString(s);
        }
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getFrame() {
        return frame;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getUser() {
        return user;
    }

    public String getInstalacion() {
        return instalacion;
    }

    public String getFixcodeframe() {
        return fixcodeframe;
    }

    public void setFixcodeframe(String fixcodeframe) {
        this.fixcodeframe = fixcodeframe;
    }
}
