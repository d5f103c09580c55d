package es.norvenor.app.api.responses;

public class APIOpenResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
