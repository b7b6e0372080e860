// Stand-in for the ads SDK's native ad loader (ad services are not rebuilt here). Loading fetches
// nothing: it only logs which ad unit was asked for, on the main looper.
package d.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import d.e.b.a.e.a.aq;
import d.e.b.a.e.a.yt;

public class e_2 {
    public final Context context;
    public final yt loader;
    public final aq options;

    public e_2(Context context, yt loader, aq options) {
        this.context = context;
        this.loader = loader;
        this.options = options;
    }

    /** Loads a native ad for the request. */
    public void a(f_2 request) {
        final String adUnitId = loader == null ? null : loader.adUnitId;
        // The native-ad-loaded listener (loader.listener) declares no methods, so there is
        // nothing further to report to it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d("Ads", "native ad loaded: " + adUnitId);
            }
        });
    }
}
