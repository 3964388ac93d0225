/*
 * Receives a status as an integer code with a text description.
 */
package app.payment.callback;

public interface StatusCallback {
    public void onStatus(int code, String description);

}
