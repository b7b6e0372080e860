// Stand-in for the ads SDK's internal default loader options (ad services are not rebuilt here).
package d.e.b.a.e.a;

public class aq {
    public static final aq a = new aq();
}
