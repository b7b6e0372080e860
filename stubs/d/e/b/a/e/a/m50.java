// Stand-in for the ads SDK's internal mediation adapter creator (ad services are not rebuilt
// here).
package d.e.b.a.e.a;

public class m50 {
}
