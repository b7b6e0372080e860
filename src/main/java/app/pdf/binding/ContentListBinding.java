/*
 * Holds direct references to the views of a list screen: a toolbar, an ad frame, a recycler list
 * and a text shown when the list is empty. The constructor stores each given view in a final
 * field, so screen code reaches the views through these fields without further lookups.
 */
package app.pdf.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentListBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Toolbar toolbar;

    public ContentListBinding(@NonNull LinearLayout rootView,
                               @NonNull CardView adCard, @NonNull FrameLayout adContainer,
                               @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
                               @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }
}
