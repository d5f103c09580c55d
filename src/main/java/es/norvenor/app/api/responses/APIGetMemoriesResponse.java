package es.norvenor.app.api.responses;

import es.norvenor.app.model.JMAMemoryReader;

import java.util.List;

public class APIGetMemoriesResponse {
    private List<JMAMemoryReader> content;

    public List<JMAMemoryReader> getContent() {
        return content;
    }
}
