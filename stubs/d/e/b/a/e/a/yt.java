// Stand-in for the ads SDK's internal built native ad loader (ad services are not rebuilt here).
package d.e.b.a.e.a;

public class yt {
    public final String adUnitId;
    public final q80 listener;

    public yt(zt builder) {
        this.adUnitId = builder.adUnitId;
        this.listener = builder.listener;
    }
}
