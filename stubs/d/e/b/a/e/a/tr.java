// Stand-in for the ads SDK's internal native ad loader builder made for one ad unit (ad services
// are not rebuilt here).
package d.e.b.a.e.a;

public class tr extends zt {
    public tr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native-ad-loaded listener. */
    public void T3(q80 listener) {
        this.listener = listener;
    }

    /** Builds the loader, carrying the ad unit and listener. */
    public yt b() {
        return new yt(this);
    }
}
