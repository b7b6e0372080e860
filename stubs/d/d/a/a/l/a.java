// Stand-in for the PDF view library's scroll handle interface (pdfium's native renderer is not
// rebuilt here): the calls the view makes on its handle.
package d.d.a.a.l;

import com.github.barteksc.pdfviewer.PDFView;

public interface a {
    void setupLayout(PDFView pdfView);

    void setPageNum(int pageNum);

    void setScroll(float position);

    void hideDelayed();

    boolean isHandleVisible();
}
