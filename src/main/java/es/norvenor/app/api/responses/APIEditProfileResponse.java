package es.norvenor.app.api.responses;

/**
 * The profile after the change, with the token to use from now on.
 */
public class APIEditProfileResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int id;
        private String email;
        private String country;
        private String token;
        private String phoneNumber;
        private String license;

        public int getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getCountry() {
            return country;
        }

        public String getToken() {
            return token;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getLicense() {
            return license;
        }
    }
}
