/*
 * Holds references for a pull-to-refresh list screen: a constraint root, a swipe-refresh layout, a
 * recycler list and an empty-state layout. The constructor keeps four of the given views in final
 * fields, and the class has no other behaviour.
 */
package app.pdf.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeListBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                             @NonNull LinearLayout emptyLayout, @NonNull RecyclerView recyclerView,
                             @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.emptyState = emptyLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

}
