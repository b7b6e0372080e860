// Stand-in for the ads SDK's interstitial (full-screen) ad (ad services are not rebuilt here).
// A load hands one plain ad to its callback on the main looper; showing it reports shown, then
// dismissed, to its full-screen callback.
package d.e.b.a.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.e.b.a.a.f_2;
import d.e.b.a.a.l;

public class a {
    public final String adUnitId;
    public l fullScreenCallback;

    public a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the unit and reports it to the callback on the main looper. */
    public static void a(Context context, final String adUnitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new a(adUnitId));
            }
        });
    }

    /** Sets the full-screen content callback. */
    public void b(l callback) {
        this.fullScreenCallback = callback;
    }

    /** Shows the ad: reports shown, then dismissed. */
    public void d(Activity activity) {
        l callback = this.fullScreenCallback;
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
