package es.norvenor.app.api.responses;

import java.util.List;

/**
 * One entry per association of the user with a remote: as admin, or through an accepted licence.
 * Schedule fields are null when unrestricted.
 */
public class APIGetRemotesResponse {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    public static class Content {
        private String mac;
        private String ID;
        private String name;
        private String licenseId;
        private String dateInit;
        private String dateEnd;
        private String timeInit;
        private String timeEnd;
        private String weekdays;
        private boolean admin;
        private int numLicenses;
        private int numInvitations;
        private int numAdmins;
        private String adminEmail;
        private int type;
        private String receiverId;

        public String getMac() {
            return mac;
        }

        public String getID() {
            return ID;
        }

        public String getName() {
            return name;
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

        public boolean isAdmin() {
            return admin;
        }

        public int getNumLicenses() {
            return numLicenses;
        }

        public int getNumInvitations() {
            return numInvitations;
        }

        public int getNumAdmins() {
            return numAdmins;
        }

        public String getAdminEmail() {
            return adminEmail;
        }

        public int getType() {
            return type;
        }

        public String getReceiverId() {
            return receiverId;
        }
    }
}
