// Stand-in for the ads SDK's internal request that makes a native ad loader builder for an ad
// unit (ad services are not rebuilt here).
package d.e.b.a.e.a;

import android.content.Context;

public class uq {
    public final ar client;
    public final Context context;
    public final String adUnitId;
    public final m50 adapterCreator;

    public uq(ar client, Context context, String adUnitId, m50 adapterCreator) {
        this.client = client;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    /** Makes the loader builder (a tr) for the ad unit. */
    public Object d(Context context, boolean unused) {
        return new tr(adUnitId);
    }
}
