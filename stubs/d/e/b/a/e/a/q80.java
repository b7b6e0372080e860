// Stand-in for the ads SDK's internal wrapper of a native-ad-loaded listener (ad services are not
// rebuilt here).
package d.e.b.a.e.a;

public class q80 {
    public final d.e.b.a.a.b0.b_2.c_2 listener;

    public q80(d.e.b.a.a.b0.b_2.c_2 listener) {
        this.listener = listener;
    }
}
