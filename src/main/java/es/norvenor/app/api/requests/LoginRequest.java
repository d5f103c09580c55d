package es.norvenor.app.api.requests;

/**
 * The password goes as psswd, as in RegisterRequest.
 */
public class LoginRequest {
    String email;
    String psswd;
    String type;
    String customization;

    public LoginRequest(String email, String password, String type, String customization) {
        this.email = email;
        this.psswd = password;
        this.type = type;
        this.customization = customization;
    }
}
