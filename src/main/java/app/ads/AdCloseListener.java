/*
 * Callback that the interstitial listeners call when a shown interstitial is closed.
 */
package app.ads;

public interface AdCloseListener {
    void onClosed();
}
