package es.norvenor.app.api.responses;

import java.util.List;

public class APICountriesResponse {
    private List<Country> content;

    public List<Country> getContent() {
        return content;
    }

    /**
     * Countries are equal when their codes are, so a list can be searched by code alone.
     */
    public static class Country {
        private String name;
        private String code;

        public Country(String name, String code) {
            this.name = name;
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Country && code != null && code.equalsIgnoreCase(((Country) o).code);
        }

        @Override
        public int hashCode() {
            return code == null ? 0 : code.toLowerCase().hashCode();
        }
    }
}
