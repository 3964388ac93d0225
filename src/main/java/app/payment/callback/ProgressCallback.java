/*
 * Receives progress as current out of max, and notice of the current step number.
 */
package app.payment.callback;

public interface ProgressCallback {
    void onProgressChanged(int current, int max);
    void onStepChanged(int stepNumber);
}
