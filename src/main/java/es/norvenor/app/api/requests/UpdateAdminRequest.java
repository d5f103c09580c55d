package es.norvenor.app.api.requests;

public class UpdateAdminRequest {
    String mac;
    String name;

    public UpdateAdminRequest(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }
}
