/*
 * Holds references for the PDF reading screen: a coordinator root with a toolbar, a page text
 * view, and four frames for loading, an ad, the document and bottom content. The constructor keeps
 * these seven views in final fields.
 */
package app.pdf.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Views are reached only through these final fields, since the class declares no methods.
 */
public final class ReaderScreenBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout pdfContainer;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView pageText;

    public ReaderScreenBinding(@NonNull CoordinatorLayout rootView,
                                @NonNull FrameLayout loadingContainer, @NonNull FrameLayout adContainer, @NonNull CoordinatorLayout root,
                                @NonNull FrameLayout pdfContainer, @NonNull FrameLayout bottomContainer, @NonNull PDFView pdfView,
                                @NonNull ProgressBar progBar, @NonNull Toolbar toolbar, @NonNull TextView pageText) {
        this.rootView = rootView;
        this.loadingContainer = loadingContainer;
        this.adContainer = adContainer;
        this.pdfContainer = pdfContainer;
        this.bottomContainer = bottomContainer;
        this.toolbar = toolbar;
        this.pageText = pageText;
    }
}
