package es.norvenor.app.api.responses;

/**
 * The app reads nothing from this reply's body.
 */
public class APIUpdatePhoneNumberResponse {
}
