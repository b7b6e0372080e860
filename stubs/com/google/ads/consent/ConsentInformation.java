// Stand-in for the consent SDK's consent information (consent services are not rebuilt here).
// The status is UNKNOWN unless a test sets it.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();

    public final ConsentData data = new ConsentData();

    /** Returns the one instance. */
    public static ConsentInformation c(Context context) {
        return instance;
    }

    /** Returns the stored consent data. */
    public ConsentData f() {
        return data;
    }

    public void setConsentStatus(ConsentStatus status) {
        data.status = status;
    }

    /** Stored consent data. */
    public static class ConsentData {
        public ConsentStatus status = ConsentStatus.UNKNOWN;

        /** Returns the consent status. */
        public ConsentStatus b() {
            return status;
        }
    }
}
