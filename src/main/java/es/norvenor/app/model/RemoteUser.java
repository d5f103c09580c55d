/*
 * Holds a user record with contact data, an admin flag, usage counters and a list of License
 * objects, and passes it between Android components as a Parcelable. Its sole constructor reads a
 * Parcel in the same order writeToParcel writes. Values can then be changed through setters before
 * the object is parcelled again.
 */
package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RemoteUser implements Parcelable {
    private String email;
    private String country;
    private String phoneNumber;
    private String type;
    /**
     * The admin flag is stored as the string "1" or "0". setAdmin writes those values, and isAdmin
     * compares against "1".
     */
    private String isAdmin;
    private int licenseId;
    private long lastUse;
    private int totalUses;
    private List<License> licenses;

    /**
     * Read order must match writeToParcel exactly, since each value is taken from the next
     * position in the Parcel.
     */
    protected RemoteUser(Parcel in) {
        email = in.readString();
        country = in.readString();
        phoneNumber = in.readString();
        type = in.readString();
        isAdmin = in.readString();
        licenseId = in.readInt();
        lastUse = in.readLong();
        totalUses = in.readInt();
        // createTypedArrayList pairs with writeTypedList and uses License.CREATOR to rebuild each
        // element.
        licenses = in.createTypedArrayList(License.CREATOR);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAdmin() {
        // Any stored value other than "1" reads as false. A null string, as after parcelling a
        // null flag, throws NullPointerException here.
        return isAdmin.equals("1");
    }

    public void setAdmin(boolean isAdmin) {
        this.isAdmin = (isAdmin) ? "1" : "0";
    }

    public int getLicenseId() {
        return licenseId;
    }

    public void setLicenseId(int licenseId) {
        this.licenseId = licenseId;
    }

    public long getLastUse() {
        return lastUse;
    }

    public void setLastUse(long lastUse) {
        this.lastUse = lastUse;
    }

    public int getTotalUses() {
        return totalUses;
    }

    public void setTotalUses(int totalUses) {
        this.totalUses = totalUses;
    }

    public List<License> getLicenses() {
        return licenses;
    }

    public void setLicenses(List<License> licenses) {
        this.licenses = licenses;
    }

    public static final Creator<RemoteUser> CREATOR = new Creator<RemoteUser>() {
        @Override
        public RemoteUser createFromParcel(Parcel in) {
            return new RemoteUser(in);
        }

        @Override
        public RemoteUser[] newArray(int size) {
            return new RemoteUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(country);
        dest.writeString(phoneNumber);
        dest.writeString(type);
        dest.writeString(isAdmin);
        dest.writeInt(licenseId);
        dest.writeLong(lastUse);
        dest.writeInt(totalUses);
        // lastUse travels as a long and the licenses last, as a typed list.
        dest.writeTypedList(licenses);
    }
}
