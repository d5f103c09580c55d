package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import es.norvenor.app.R;

/**
 * An associated remote, one row of the table mac. Positions b1 to b4 hold the main screen
 * quadrant of each button, 0 meaning unassigned. Null schedule fields mean no restriction.
 */
public class JMASavedDevice implements Parcelable {

    /** Drawables of the icons a remote can show, icon 1 being the first. */
    public static final int[] ICONS = { R.drawable.ic_mando1, R.drawable.ic_mando2, R.drawable.ic_mando3, R.drawable.ic_mando4 };

    private String mac;
    private String ID;
    private String name;
    private String licenseId;
    private String dateInit;
    private String dateEnd;
    private String timeInit;
    private String timeEnd;
    private String weekdays;
    private int icon;
    private boolean admin;
    private int numLicenses;
    private int numInvitations;
    private int posicion_b1;
    private int posicion_b2;
    private int posicion_b3;
    private int posicion_b4;
    private String adminEmail;
    private int numAdmins;
    private int type;
    private String receiverId;

    public JMASavedDevice(String mac, String ID, String name, String licenseId, String dateInit, String dateEnd, String timeInit, String timeEnd, String weekdays, int icon, boolean admin, int numLicenses, int numInvitations, int posicion_b1, int posicion_b2, int posicion_b3, int posicion_b4, String adminEmail, int numAdmins, int type, String receiverId) {
        this.mac = mac;
        this.ID = ID;
        this.name = name;
        this.licenseId = licenseId;
        this.dateInit = dateInit;
        this.dateEnd = dateEnd;
        this.timeInit = timeInit;
        this.timeEnd = timeEnd;
        this.weekdays = weekdays;
        this.icon = icon;
        this.admin = admin;
        this.numLicenses = numLicenses;
        this.numInvitations = numInvitations;
        this.posicion_b1 = posicion_b1;
        this.posicion_b2 = posicion_b2;
        this.posicion_b3 = posicion_b3;
        this.posicion_b4 = posicion_b4;
        this.adminEmail = adminEmail;
        this.numAdmins = numAdmins;
        this.type = type;
        this.receiverId = receiverId;
    }

    public JMASavedDevice(String mac, String ID, String name, String licenseId, String dateInit, String dateEnd, String timeInit, String timeEnd, String weekdays, int icon, boolean admin, int numLicenses, int numInvitations, String adminEmail, int numAdmins, int type, String receiverId) {
        this(mac, ID, name, licenseId, dateInit, dateEnd, timeInit, timeEnd, weekdays, icon, admin, numLicenses, numInvitations, 0, 0, 0, 0, adminEmail, numAdmins, type, receiverId);
    }

    public JMASavedDevice(String mac, String ID, String name, String licenseId, int icon, boolean admin, int numLicenses, int numInvitations, String adminEmail, int numAdmins, int type, String receiverId) {
        this(mac, ID, name, licenseId, null, null, null, null, null, icon, admin, numLicenses, numInvitations, adminEmail, numAdmins, type, receiverId);
    }

    protected JMASavedDevice(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readInt(), in.readInt() == 1, in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                in.readString(), in.readInt(), in.readInt(), in.readString());
    }

    public String getMac() {
        return mac;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getDateInit() {
        return dateInit;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getTimeInit() {
        return timeInit;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    /**
     * An icon number outside ICONS shows the first icon.
     */
    public int getIconResource() {
        return ICONS[icon >= 1 && icon <= ICONS.length ? icon - 1 : 0];
    }

    public boolean isAdmin() {
        return admin;
    }

    public int getNumLicenses() {
        return numLicenses;
    }

    public int getNumInvitations() {
        return numInvitations;
    }

    public int getPosicion_b1() {
        return posicion_b1;
    }

    public void setPosicion_b1(int posicion_b1) {
        this.posicion_b1 = posicion_b1;
    }

    public int getPosicion_b2() {
        return posicion_b2;
    }

    public void setPosicion_b2(int posicion_b2) {
        this.posicion_b2 = posicion_b2;
    }

    public int getPosicion_b3() {
        return posicion_b3;
    }

    public void setPosicion_b3(int posicion_b3) {
        this.posicion_b3 = posicion_b3;
    }

    public int getPosicion_b4() {
        return posicion_b4;
    }

    public void setPosicion_b4(int posicion_b4) {
        this.posicion_b4 = posicion_b4;
    }

    public String getAdminEmail() {
        return adminEmail;
    }

    public int getNumAdmins() {
        return numAdmins;
    }

    public int getType() {
        return type;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public static final Creator<JMASavedDevice> CREATOR = new Creator<JMASavedDevice>() {
        @Override
        public JMASavedDevice createFromParcel(Parcel in) {
            return new JMASavedDevice(in);
        }

        @Override
        public JMASavedDevice[] newArray(int size) {
            return new JMASavedDevice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(ID);
        dest.writeString(name);
        dest.writeString(licenseId);
        dest.writeString(dateInit);
        dest.writeString(dateEnd);
        dest.writeString(timeInit);
        dest.writeString(timeEnd);
        dest.writeString(weekdays);
        dest.writeInt(icon);
        dest.writeInt(admin ? 1 : 0);
        dest.writeInt(numLicenses);
        dest.writeInt(numInvitations);
        dest.writeInt(posicion_b1);
        dest.writeInt(posicion_b2);
        dest.writeInt(posicion_b3);
        dest.writeInt(posicion_b4);
        dest.writeString(adminEmail);
        dest.writeInt(numAdmins);
        dest.writeInt(type);
        dest.writeString(receiverId);
    }
}
