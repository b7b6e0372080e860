// Stand-in for the ads SDK's mediation adapter class, used only as the key of network extras
// (ad services are not rebuilt here).
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
