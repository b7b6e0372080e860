/*
 * Supplies the three pager tabs: position 0 is all scanned files, 1 is recent files, and any other
 * position is bookmarks. Titles come from tabTitles, whose length also sets the tab count.
 */
package app.files.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvomex.pdfreader.pdfviewer.R;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must match getItem: index 0 all, 1 recent, 2 bookmark; three entries give getCount 3.
     */
    public static final int[] tabTitles = new int[]{
        R.string.tab_text_all,
        R.string.tab_text_recent,
        R.string.tab_text_bookmark
    };
    public final Context context;

    public TabPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment on each call; FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position yet.
        if (position == 0) return new AllFilesFragment();
        if (position == 1) return new RecentFilesFragment();
        return new BookmarkFragment();
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be 0 to 2, or the array lookup throws ArrayIndexOutOfBoundsException.
        return context.getString(tabTitles[position]);
    }
}
