package es.norvenor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A licence (invitation) to use a remote, as the API sends it. Schedule fields are null when
 * unrestricted: dates "dd-MM-yyyy", times "H:mm", weekdays digits 1 (Monday) to 7 joined by "-".
 */
public class License implements Parcelable {
    private String licenseId;
    private String name;
    private String adminEmail;
    private String dateInit;
    private String dateEnd;
    private String timeInit;
    private String timeEnd;
    private String weekdays;

    protected License(Parcel in) {
        licenseId = in.readString();
        name = in.readString();
        adminEmail = in.readString();
        dateInit = in.readString();
        dateEnd = in.readString();
        timeInit = in.readString();
        timeEnd = in.readString();
        weekdays = in.readString();
    }

    public String getLicenseId() {
        return licenseId;
    }

    public String getName() {
        return name;
    }

    public String getAdminEmail() {
        return adminEmail;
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

    public static final Creator<License> CREATOR = new Creator<License>() {
        @Override
        public License createFromParcel(Parcel in) {
            return new License(in);
        }

        @Override
        public License[] newArray(int size) {
            return new License[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseId);
        dest.writeString(name);
        dest.writeString(adminEmail);
        dest.writeString(dateInit);
        dest.writeString(dateEnd);
        dest.writeString(timeInit);
        dest.writeString(timeEnd);
        dest.writeString(weekdays);
    }
}
