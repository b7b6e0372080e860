// Stand-in for the PDF view library's load listener (pdfium's native renderer is not rebuilt
// here).
package d.d.a.a.j;

public interface f_2 {
    /** The document was loaded with this many pages. */
    void d(int pages);

    /** The document could not be loaded. */
    void b(Throwable error);
}
