package es.norvenor.app.api.responses;

public class APILoginResponse {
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
        private String numLicense;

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

        public String getNumLicense() {
            return numLicense;
        }
    }
}
