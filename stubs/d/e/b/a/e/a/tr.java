// Stand-in for the ads SDK's internal native ad loader builder made for one ad unit (ad services
// are not rebuilt here).
package d.e.b.a.e.a;

import android.os.RemoteException;

public class tr extends zt {
    public tr(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the native-ad-loaded listener; a remote call, so it may throw RemoteException. */
    public void T3(q80 listener) throws RemoteException {
        this.listener = listener;
    }

    /** Builds the loader, carrying the ad unit and listener; a remote call too. */
    public yt b() throws RemoteException {
        return new yt(this);
    }
}
