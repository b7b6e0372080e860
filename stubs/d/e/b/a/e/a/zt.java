// Stand-in for the ads SDK's internal native ad loader builder (ad services are not rebuilt
// here). A fresh one has no ad unit and no listener.
package d.e.b.a.e.a;

public class zt {
    public String adUnitId;
    public q80 listener;
}
