// Stand-in for the PDF view library's view (pdfium's native code cannot run on the JVM and a
// renderer is not rebuilt here, so pages are not drawn). Loading is real: the document is opened
// and its page count read with PDFBox; the view keeps the current page, orientation and night
// flag, and drives its scroll handle and listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
    /** True when pages scroll vertically (swipe not horizontal). */
    public boolean C = true;
    /** Scrolling motion; nothing animates here. */
    public final Motion j = new Motion();
    public boolean nightMode;
    /** True once a document is loaded. */
    public boolean loaded;
    public int currentPage;
    public int pageCount;
    public d.d.a.a.l.a scrollHandle;
    /** The last handle set up on this view; set up only once, since setup adds its children. */
    public d.d.a.a.l.a preparedHandle;
    public d.d.a.a.j.d_2 pageListener;
    public d.d.a.a.j.h scrollListener;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** Whether no document is loaded. */
    public boolean h() {
        return !loaded;
    }

    /** Moves to the page at this position fraction of the document. */
    public void t(float offset, boolean moveHandle) {
        if (!loaded || pageCount <= 0) {
            return;
        }
        showPage(clampPage((int) (offset * pageCount)));
        if (moveHandle && scrollHandle != null) {
            scrollHandle.setScroll(offset);
        }
        if (scrollListener != null) {
            scrollListener.a(currentPage, offset);
        }
    }

    /** A handle drag ended; pages are not laid out, so there is nothing to snap and the page stays. */
    public void r() {
    }

    /** Turns to the page (0-based, clamped to the document). */
    public void jumpTo(int page) {
        if (!loaded || pageCount <= 0) {
            return;
        }
        showPage(clampPage(page));
    }

    public int clampPage(int page) {
        if (page >= pageCount) {
            page = pageCount - 1;
        }
        return Math.max(page, 0);
    }

    /** Makes the page current and reports it to the handle and the page listener. */
    public void showPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (pageListener != null) {
            pageListener.a(page, pageCount);
        }
    }

    /** Loads the configured document, replacing any previous one. */
    public void load(b_2 config) {
        detachHandle();
        loaded = false;
        pageCount = 0;
        currentPage = 0;
        nightMode = config.q;
        C = !config.h;
        pageListener = config.b;
        scrollListener = config.e;

        int count;
        try {
            count = readPageCount(config.source);
        } catch (IOException | RuntimeException error) {
            if (config.d_4 != null) {
                config.d_4.b(error);
            }
            if (config.c != null) {
                config.c.a(error);
            }
            return;
        }

        pageCount = count;
        currentPage = clampPage(config.g);
        loaded = true;
        if (config.k != null) {
            attachHandle(config.k);
            config.k.setPageNum(currentPage + 1);
        }
        if (config.d_4 != null) {
            config.d_4.d(count);
        }
        if (pageListener != null) {
            pageListener.a(currentPage, count);
        }
    }

    public int readPageCount(d.d.a.a.m.Source source) throws IOException {
        if (source == null) {
            throw new FileNotFoundException("No document source");
        }
        try (InputStream in = source.open(getContext()); PDDocument document = PDDocument.load(in)) {
            return document.getNumberOfPages();
        }
    }

    public void detachHandle() {
        if (scrollHandle instanceof View view && view.getParent() == this) {
            removeView(view);
        }
        scrollHandle = null;
    }

    public void attachHandle(d.d.a.a.l.a handle) {
        if (handle == preparedHandle) {
            // Already set up once: put it back rather than set it up again.
            if (handle instanceof View view && view.getParent() != this) {
                if (view.getParent() instanceof ViewGroup parent) {
                    parent.removeView(view);
                }
                addView(view, view.getLayoutParams());
            }
        } else {
            if (handle instanceof View view && view.getParent() instanceof ViewGroup parent) {
                parent.removeView(view);
            }
            handle.setupLayout(this);
            preparedHandle = handle;
        }
        scrollHandle = handle;
    }

    /** Scrolling motion of the view. */
    public static class Motion {
        /** Stops any fling or animation; none runs here, as pages are not drawn. */
        public void g() {
        }
    }

    /** Configurator of a document load: set the fields, then call a(). */
    public class b_2 {
        public final d.d.a.a.m.Source source;
        /** First page, 0-based. */
        public int g;
        public d.d.a.a.j.f_2 d_4;
        public d.d.a.a.j.d_2 b;
        public d.d.a.a.j.c_2 c;
        public d.d.a.a.j.h e;
        public d.d.a.a.l.a k;
        /** Night mode. */
        public boolean q;
        /** Swipe horizontal. */
        public boolean h;
        public boolean p;
        public boolean m;
        public boolean o;
        public boolean i;
        public Object j;

        public b_2(d.d.a.a.m.Source source, Object unused) {
            this.source = source;
        }

        /** Loads the document into the view. */
        public void a() {
            load(this);
        }
    }
}
