// Stand-in for the PDF view library's scroll listener (pdfium's native renderer is not rebuilt
// here).
package d.d.a.a.j;

public interface h {
    /** The view scrolled to this page (0-based) at this position fraction. */
    void a(int page, float positionOffset);
}
