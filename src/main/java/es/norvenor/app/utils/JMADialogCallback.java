package es.norvenor.app.utils;

/**
 * Called when the user accepts a dialog shown through Utils.
 */
public interface JMADialogCallback {
    void onClick();
}
