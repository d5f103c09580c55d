package es.norvenor.app.api.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One entry per button of each decryption petition of the user.
 */
public class APIGetAllDecryptedFramesResponse {
    private List<DecryptedFrame> content;

    public List<DecryptedFrame> getContent() {
        return content;
    }

    /**
     * numButtons is not sent by the server: the database counts the buttons of a petition.
     */
    public static class DecryptedFrame implements Parcelable {
        private String originalFrame;
        private String button;
        private String serialFix;
        private String serial;
        private String personalization;
        private String counter;
        private String seed;
        private String petitionName;
        private String petitionNumber;
        private String type;
        private String date;
        private int numButtons;

        public DecryptedFrame(String originalFrame, String button, String serialFix, String serial, String personalization, String counter, String seed, String petitionName, String petitionNumber, String type, String date, int numButtons) {
            this.originalFrame = originalFrame;
            this.button = button;
            this.serialFix = serialFix;
            this.serial = serial;
            this.personalization = personalization;
            this.counter = counter;
            this.seed = seed;
            this.petitionName = petitionName;
            this.petitionNumber = petitionNumber;
            this.type = type;
            this.date = date;
            this.numButtons = numButtons;
        }

        protected DecryptedFrame(Parcel in) {
            this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
        }

        public String getOriginalFrame() {
            return originalFrame;
        }

        public String getButton() {
            return button;
        }

        public String getSerialFix() {
            return serialFix;
        }

        public String getSerial() {
            return serial;
        }

        public String getPersonalization() {
            return personalization;
        }

        public String getCounter() {
            return counter;
        }

        public String getSeed() {
            return seed;
        }

        public String getPetitionName() {
            return petitionName;
        }

        public String getPetitionNumber() {
            return petitionNumber;
        }

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public int getNumButtons() {
            return numButtons;
        }

        public void setNumButtons(int numButtons) {
            this.numButtons = numButtons;
        }

        public static final Creator<DecryptedFrame> CREATOR = new Creator<DecryptedFrame>() {
            @Override
            public DecryptedFrame createFromParcel(Parcel in) {
                return new DecryptedFrame(in);
            }

            @Override
            public DecryptedFrame[] newArray(int size) {
                return new DecryptedFrame[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(originalFrame);
            dest.writeString(button);
            dest.writeString(serialFix);
            dest.writeString(serial);
            dest.writeString(personalization);
            dest.writeString(counter);
            dest.writeString(seed);
            dest.writeString(petitionName);
            dest.writeString(petitionNumber);
            dest.writeString(type);
            dest.writeString(date);
            dest.writeInt(numButtons);
        }
    }
}
