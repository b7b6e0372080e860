// Stand-in for the ads SDK's native ad type (ad services are not rebuilt here); only its
// native-ad-loaded listener is used.
package d.e.b.a.a.b0;

public class b_2 {
    /** Native-ad-loaded listener; callers implement it with no methods. */
    public interface c_2 {
    }
}
