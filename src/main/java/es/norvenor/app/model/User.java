package es.norvenor.app.model;

/**
 * The signed-in account, as JMAPreferences stores it field by field.
 */
public class User {
    private int id;
    private String email;
    private String country;
    private String token;
    private String phoneNumber;

    public User(int id, String email, String country, String token, String phoneNumber) {
        this.id = id;
        this.email = email;
        this.country = country;
        this.token = token;
        this.phoneNumber = phoneNumber;
    }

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

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
