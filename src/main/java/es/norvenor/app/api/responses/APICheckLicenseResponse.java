package es.norvenor.app.api.responses;

/**
 * How many licences the checked licence code adds.
 */
public class APICheckLicenseResponse {
    private Content content;

    public Content getContent() {
        return content;
    }

    public static class Content {
        private int numLicenses;

        public int getNumLicenses() {
            return numLicenses;
        }
    }
}
