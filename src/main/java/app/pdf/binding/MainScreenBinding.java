/*
 * Holds references for the main screen: a coordinator root with a toolbar, tabs alongside a view
 * pager, a banner frame and a content frame. The constructor copies the given views into final
 * fields. This class does not connect the tabs to the pager and has no methods of its own, so all
 * behaviour lives in the code that reads these fields.
 */
package app.pdf.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    public MainScreenBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull CardView adCard, @NonNull FrameLayout bannerContainer, @NonNull FrameLayout contentContainer,
                              @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
                              @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.contentContainer = contentContainer;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
