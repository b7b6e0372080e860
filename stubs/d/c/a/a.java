// Stand-in for static helpers of the ads and PDF view libraries: a null check, logging and a
// dp-to-px conversion.
package d.c.a;

import android.content.Context;
import android.util.Log;

public class a {
    /** Throws NullPointerException(msg) when obj is null; returns obj. */
    public static <T> T e(T obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
        return obj;
    }

    /** Logs a warning. */
    public static void n3(String msg, Throwable e) {
        Log.w("Ads", msg, e);
    }

    /** Logs an error. */
    public static void b3(String msg, Throwable e) {
        Log.e("Ads", msg, e);
    }

    /** Converts dp to px with the display density, rounded. */
    public static int t(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
