/*
 * A draggable handle laid over a PDFView that shows a page number and scrolls the document when
 * dragged. setupLayout must run first: it picks the edge, size and drawable, attaches this view to
 * the PDFView and stores the reference that setScroll and onTouchEvent rely on. setScroll moves
 * the handle from a position given as a share of the PDFView's length. A drag turns the handle's
 * place back into a fraction that is passed to pdfView.t. The handle hides itself one second after
 * hideDelayed, through the shared handler and hideRunnable.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalvomex.pdfreader.pdfviewer.R;

/**
 * Handle for controlling the scroll position of a {@link PDFView}.
 */
public class PageIndicator extends RelativeLayout implements d.d.a.a.l.a {

    /**
     * Null until setupLayout; setScroll and onTouchEvent check it before use.
     */
    public PDFView pdfView;
    /**
     * Rewritten by each setPosition. It is subtracted before clamping and, during a drag, divided
     * by the handle's own size to get the fraction passed to pdfView.t.
     */
    public float scrollOffset = 0;
    /**
     * Distance from the touch point to the handle's top or left edge at touch-down, so the handle
     * does not jump under the finger.
     */
    public float touchOffset;

    // Types of handle drawable
    public Context context;
    /**
     * leftSide and nightMode together choose the edge and the drawable in setupLayout.
     */
    public boolean leftSide;
    public boolean nightMode;

    // Page number TextView
    public TextView pageLabel;
    /**
     * Created here and added as a centred child in setupLayout; pageLabel comes from outside and
     * is shown only while dragging.
     */
    public TextView pageNumber;

    // For hiding handle
    public Handler handler = new Handler();
    /**
     * Posted by hideDelayed and removed on each setScroll while visible and on touch-down, which
     * cancels a pending hide.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            PageIndicator.this.setVisibility(INVISIBLE);
        }
    };

    public PageIndicator(Context context, TextView pageLabel, boolean leftSide, boolean nightMode) {
        super(context);
        this.context = context;
        this.leftSide = leftSide;
        this.nightMode = nightMode;

        pageNumber = new TextView(context);
        this.pageLabel = pageLabel;

        // Starts hidden; the first setScroll makes it visible.
        setVisibility(INVISIBLE);
        setTextSize(12);
    }

    public void setScroll(float position) {
        // A hidden handle is shown; a visible one has its pending hide cancelled, so it stays
        // while scrolling goes on.
        if (!isHandleVisible()) {
            setVisibility(VISIBLE);
        } else {
            handler.removeCallbacks(hideRunnable);
        }
        if (pdfView != null) {
            // The PDFView's height is used when pdfView.C is true and its width otherwise;
            // position scales it, so 0.5 lands mid-way.
            float pdfViewSize = pdfView.C
                    ? pdfView.getHeight()
                    : pdfView.getWidth();
            setPosition((pdfViewSize) * position);
        }
    }

    /**
     * Each call posts another run after 1000 ms; removeCallbacks clears all pending posts of
     * hideRunnable at once.
     */
    public void hideDelayed() {
        handler.postDelayed(hideRunnable, 1000);
    }

    private void setPosition(float pos) {
        // NaN and infinite positions are dropped, so setX and setY never receive them.
        if (Float.isInfinite(pos) || Float.isNaN(pos))
            return;
        float pdfViewSize = pdfView.C ? pdfView.getHeight() : pdfView.getWidth();

        float realPos = pos - scrollOffset;
        float posThreshold = realPos;

        // Keeps the handle inside the PDFView: with a length of 1000 the result lies between 0 and
        // 1000 minus the value d.c.a.a.t returns for 30.
        if (posThreshold < 0){
            posThreshold = 0;
        } else if (posThreshold > pdfViewSize - d.c.a.a.t(context, 30)) {
            posThreshold = pdfViewSize - d.c.a.a.t(context, 30);
        }
        if (pdfView.C) {
            setY(posThreshold);
        } else {
            setX(posThreshold);
        }

        // The coordinate is read back after setX or setY, so it is the clamped value actually
        // applied.
        float mPos;
        float viewSize;
        float pdfViewSize2;
        if (pdfView.C) {
            mPos = this.getY();
            viewSize = this.getHeight();
            pdfViewSize2 = this.pdfView.getHeight();
        } else {
            mPos = this.getX();
            viewSize = this.getWidth();
            pdfViewSize2 = this.pdfView.getWidth();
        }
        // Scales the handle's place to the handle's own size: at y 500 in a 1000-high view, with
        // scrollOffset 0 and a 60-high handle, it becomes 30, and 30/60 gives the fraction 0.5.
        scrollOffset = (mPos + scrollOffset) / pdfViewSize2 * viewSize;
        invalidate();
    }

    public boolean isHandleVisible() {
        return this.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a PDFView, with no pages, or when pdfView.h() is true, the event gets the
        // default RelativeLayout handling.
        if (pdfView == null || pdfView.getPageCount() <= 0 || pdfView.h()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:

                // The pending hide is cancelled, so the handle stays visible for the whole drag.
                pdfView.j.g();
                handler.removeCallbacks(hideRunnable);
                float xy;
                if (pdfView.C) {
                    xy = event.getRawY();
                    touchOffset =  xy - this.getY();
                } else {
                    xy = event.getRawX();
                    touchOffset = xy - this.getX();
                }
                // fall through: a new touch also moves the handle
            case MotionEvent.ACTION_MOVE:
                pageLabel.setVisibility(VISIBLE);

                if (pdfView.C) {
                    // setPosition subtracts scrollOffset again, so the handle ends up at the raw
                    // coordinate minus touchOffset and follows the finger.
                    setPosition(event.getRawY() - touchOffset + scrollOffset);
                    // scrollOffset divided by the handle height is the 0 to 1 fraction passed on,
                    // for example 30/60 = 0.5.
                    pdfView.t(scrollOffset / this.getHeight(), false);
                } else {
                    setPosition(event.getRawX() - touchOffset + scrollOffset);
                    pdfView.t(scrollOffset / this.getWidth(), false);
                }

                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:

                // On release the page label hides at once, and the handle hides one second later.
                pageLabel.setVisibility(GONE);
                hideDelayed();
                pdfView.r();
                return true;

            default:
                return super.onTouchEvent(event);
        }

    }

    /**
     * When pdfView.C is true, the handle sits on the right edge, or the left if leftSide, with
     * size t(40) by t(30). Otherwise it sits on the bottom, or the top if leftSide, with size
     * t(30) by t(40).
     */
    public void setupLayout(PDFView pdfView) {
        LayoutParams lp;
        int relativeLayout;
        Drawable drawable;
        if (pdfView.C) {
            relativeLayout = RelativeLayout.ALIGN_PARENT_RIGHT;
            if (leftSide) {
                relativeLayout = RelativeLayout.ALIGN_PARENT_LEFT;
                if (nightMode) {
                    drawable = context.getDrawable(R.drawable.default_scroll_handle_left_night);
                } else {
                    drawable = context.getDrawable(R.drawable.default_scroll_handle_left);
                }
            } else if (nightMode) {
                drawable = context.getDrawable(R.drawable.default_scroll_handle_right_night);
            } else {
                drawable = context.getDrawable(R.drawable.default_scroll_handle_right);
            }
            lp = new LayoutParams(d.c.a.a.t(context, 40), d.c.a.a.t(context, 30));
        } else {
            lp = new LayoutParams(d.c.a.a.t(context, 30), d.c.a.a.t(context, 40));
            relativeLayout = RelativeLayout.ALIGN_PARENT_BOTTOM;
            if (leftSide) {
                relativeLayout = RelativeLayout.ALIGN_PARENT_TOP;

                if (nightMode) {
                    drawable = context.getDrawable(R.drawable.default_scroll_handle_top_night);
                } else {
                    drawable = context.getDrawable(R.drawable.default_scroll_handle_top);
                }
            } else if (nightMode) {
                drawable = context.getDrawable(R.drawable.default_scroll_handle_bottom_night);
            } else {
                drawable = context.getDrawable(R.drawable.default_scroll_handle_bottom);
            }
        }

        this.setBackground(drawable);

        lp.setMargins(0, 0, 0, 0);

        LayoutParams numberPg = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberPg.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        if (nightMode){
            pageNumber.setTextColor(getResources().getColor(R.color.grey_aa));
        } else {
            pageNumber.setTextColor(getResources().getColor(R.color.grey_66));
        }
        // The page number is centred inside the handle, in grey_aa at night and grey_66 otherwise.
        addView(pageNumber, numberPg);
        lp.addRule(relativeLayout);
        // Attaches this view to the PDFView. Call it once, since adding a view that already has a
        // parent throws IllegalStateException.
        pdfView.addView(this, lp);
        this.pdfView = pdfView;
    }

    public void setTextSize(int size) {
        pageNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setPageNum(int pageNum) {
        String text = String.valueOf(pageNum);
        // The text is replaced only when it differs, so page 7 set twice keeps the existing "7".
        if (!pageNumber.getText().equals(text)) {
            pageNumber.setText(text);
        }
    }
}
