// Stand-in for the ads SDK's internal holder of its shared ad client (ad services are not
// rebuilt here).
package d.e.b.a.e.a;

public class cr {
    public static final cr a = new cr();

    public final ar c = new ar();
}
