package app.ads;

/**
 * The screen waiting on an interstitial: onClosed() continues its back navigation once no ad is
 * shown or the shown ad is closed.
 */
public interface AdHost {
    void onClosed();
}
