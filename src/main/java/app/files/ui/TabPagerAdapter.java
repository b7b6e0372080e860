package app.files.ui;

import android.content.Context;

import c.l.b.c0;
import c.l.b.j0;

import com.jalvomex.pdfreader.pdfviewer.R;

public class TabPagerAdapter extends j0 {

    /**
     * Title string ids in tab order: all files, recent, bookmarks.
     */
    public static final int[] tabTitles = new int[]{
        R.string.tab_text_all,
        R.string.tab_text_recent,
        R.string.tab_text_bookmark
    };
    public final Context context;

    public TabPagerAdapter(Context context, c0 fm) {
        super(fm);
        this.context = context;
    }

}
