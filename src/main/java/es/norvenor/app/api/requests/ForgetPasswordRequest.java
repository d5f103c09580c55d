package es.norvenor.app.api.requests;

public class ForgetPasswordRequest {
    String email;
    String lang;
    String customization;

    public ForgetPasswordRequest(String email, String lang, String customization) {
        this.email = email;
        this.lang = lang;
        this.customization = customization;
    }
}
