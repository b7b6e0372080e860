// Stand-in for the ads SDK's ad request (ad services are not rebuilt here). It only keeps the
// network extras its builder was given.
package d.e.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Class<?>, Bundle> networkExtras;

    public f_2(f_2.a builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    /** Returns the extras given for the adapter class, or null when none were given. */
    public Bundle a(Class<?> adapter) {
        return networkExtras.get(adapter);
    }

    /** Builder of the ad request. */
    public static class a {
        public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a a(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }
    }
}
