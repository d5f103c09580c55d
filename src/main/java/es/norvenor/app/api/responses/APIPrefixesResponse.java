package es.norvenor.app.api.responses;

import java.util.LinkedHashMap;

/**
 * Label shown to the user -> dialling prefix (e.g. "+34"), in the server's order.
 */
public class APIPrefixesResponse {
    private LinkedHashMap<String, String> content;

    public LinkedHashMap<String, String> getContent() {
        return content;
    }
}
