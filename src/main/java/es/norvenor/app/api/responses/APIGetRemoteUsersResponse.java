package es.norvenor.app.api.responses;

import es.norvenor.app.model.RemoteUser;

import java.util.List;

public class APIGetRemoteUsersResponse {
    private List<RemoteUser> content;

    public List<RemoteUser> getContent() {
        return content;
    }
}
