package es.norvenor.app.api.responses.common;

import java.util.List;

/**
 * Error body of the API: {"errors":[{"code":"1001"}], "idAppUpgradable":..., "nextUpgradeDate":...}.
 * nextUpgradeDate is in seconds.
 */
public class APIErrorResponse {
    private List<APIError> errors;
    private boolean idAppUpgradable;
    private long nextUpgradeDate;

    public List<APIError> getErrors() {
        return errors;
    }

    public boolean isIdAppUpgradable() {
        return idAppUpgradable;
    }

    public long getNextUpgradeDate() {
        return nextUpgradeDate;
    }

    public static class APIError {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
