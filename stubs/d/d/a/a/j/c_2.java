// Stand-in for the PDF view library's error listener (pdfium's native renderer is not rebuilt
// here).
package d.d.a.a.j;

public interface c_2 {
    void a(Throwable error);
}
