package es.norvenor.app.api.requests;

/**
 * Shared by deleteAdmin, deleteRemote and deleteLicenses; ID may be null.
 */
public class DeleteAdminRequest {
    String mac;
    String ID;

    public DeleteAdminRequest(String mac, String ID) {
        this.mac = mac;
        this.ID = ID;
    }
}
