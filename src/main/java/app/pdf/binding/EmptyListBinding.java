/*
 * Groups one screen's root layout, empty-state layout and recycler list so callers can switch
 * between the list and the empty state through these fields.
 */
package app.pdf.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyListBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    public EmptyListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        // The emptyLayout argument is exposed under the name emptyState.
        this.emptyState = emptyLayout;
        this.recyclerView = recyclerView;
    }

}
