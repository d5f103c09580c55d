package es.norvenor.app.api.requests;

/**
 * createdAt is in seconds. fixcode is null for remotes without a fix code.
 */
public class AddCopyRequest {
    String name;
    String username;
    String installation;
    String frequency;
    long createdAt;
    String remoteId;
    String frame;
    String fixcode;

    public AddCopyRequest(String name, String username, String installation, String frequency, long createdAt, String remoteId, String frame, String fixcode) {
        this.name = name;
        this.username = username;
        this.installation = installation;
        this.frequency = frequency;
        this.createdAt = createdAt;
        this.remoteId = remoteId;
        this.frame = frame;
        this.fixcode = fixcode;
    }
}
