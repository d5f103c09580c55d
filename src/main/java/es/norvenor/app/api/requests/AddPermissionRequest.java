package es.norvenor.app.api.requests;

/**
 * Dates are "dd-MM-yyyy"; both null for a permanent permission.
 */
public class AddPermissionRequest {
    String email;
    String mac;
    String dateInit;
    String dateEnd;

    public AddPermissionRequest(String email, String mac, String dateInit, String dateEnd) {
        this.email = email;
        this.mac = mac;
        this.dateInit = dateInit;
        this.dateEnd = dateEnd;
    }
}
