// Stand-in for the PDF view library's page-change listener (pdfium's native renderer is not
// rebuilt here).
package d.d.a.a.j;

public interface d_2 {
    /** The current page (0-based) changed. */
    void a(int page, int pageCount);
}
