package es.norvenor.app.api.responses;

import es.norvenor.app.model.License;

import java.util.ArrayList;

/**
 * The licences offered to the user that are still pending.
 */
public class APIGetLicensesResponse {
    private ArrayList<License> content;

    public ArrayList<License> getContent() {
        return content;
    }
}
