package es.norvenor.app.api.requests;

/**
 * Puts remote button remoteButton (1-4) of the remote mac on quadrant position. An empty mac with
 * remoteButton 0 frees the quadrant.
 */
public class SendUserButtonConfigurationRequest {
    String mac;
    int position;
    int remoteButton;

    public SendUserButtonConfigurationRequest(String mac, int position, int remoteButton) {
        this.mac = mac;
        this.position = position;
        this.remoteButton = remoteButton;
    }
}
