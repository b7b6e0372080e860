/*
 * Lists the bookmarked PDFs held by PdfDatabaseHelper in a RecyclerView and keeps that list in
 * step with EventBus events. onCreateView binds the views, loads the bookmarks into items, hands
 * them to a FavoriteListAdapter and registers for events; onDestroyView unregisters. On a
 * PathEntry or LabelledPath event, items is cleared and refilled from the store, then
 * updateEmptyState refreshes the adapter and the empty view. BookmarkMenuListener and openPdf work
 * on the public items, bookmarkStore and sheetDialog from outside.
 */
package app.files.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.file.Bookmark;
import app.pdf.binding.FileListBinding;
import app.pdf.cache.PdfDatabaseHelper;
import app.pdf.model.EmptyMarker;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdffiles.FavoriteListAdapter;

/**
 * Fragment displaying the bookmarked PDF files
 */
public class BookmarkFragment extends androidx.fragment.app.Fragment {

    public static final int DEFAULT_FLAG = 0;

    /** Layout binding for this fragment */
    public FileListBinding binding;

    /**
     * Replaced by the store's result in onCreateView. After it is handed to the adapter, it is
     * only cleared, refilled or shrunk, never reassigned.
     */
    public ArrayList<Bookmark> items = new ArrayList<>();
    public FavoriteListAdapter adapter;

    public PdfDatabaseHelper bookmarkStore;

    /**
     * BookmarkMenuListener dismisses this after each click, and FragmentDismissListener sets it
     * back to null when it closes.
     */
    public BottomSheetDialog sheetDialog;

    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * Opens the file at the bookmark's saved page when it exists on disk, and otherwise shows a
     * short toast. Any exception thrown while launching the viewer is printed and not rethrown.
     */
    public static void openPdf(BookmarkFragment fragment, Bookmark entry) {
        File file = new File(entry.path);
        if (file.exists()) {
            try {
                ViewPdfActivity.launch(fragment.getActivity(), file,entry.page);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(fragment.getActivity().getApplicationContext(), "File not exist", Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates the layout for this fragment and prepares various components.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstance) {
        // The layout is inflated without attaching, and its root must be a RelativeLayout because
        // it is cast below.
        View view = inflater.inflate(com.jalvomex.pdfreader.pdfviewer.R.layout.fragment_bookmark, container, false);

        // Look up the views of the binding; report the first one missing
        int missingId = com.jalvomex.pdfreader.pdfviewer.R.id.no_file_layout;
        LinearLayout noFileLayout = view.findViewById(com.jalvomex.pdfreader.pdfviewer.R.id.no_file_layout);
        if (noFileLayout != null) {
            // Once no_file_layout is found, missingId moves on to rv_bookmark, so if only the
            // RecyclerView is absent, the error names rv_bookmark.
            missingId = com.jalvomex.pdfreader.pdfviewer.R.id.rv_bookmark;
            RecyclerView rvBookmark = view.findViewById(com.jalvomex.pdfreader.pdfviewer.R.id.rv_bookmark);
            if (rvBookmark != null) {
                RelativeLayout root = (RelativeLayout) view;
                binding = new FileListBinding(root, noFileLayout, rvBookmark);
                // The store is created before registering with EventBus, so the event handlers
                // that read bookmarkStore never run without it.
                this.bookmarkStore = new PdfDatabaseHelper(getActivity());
                this.emptyView = binding.emptyState;
                this.recyclerView = binding.recyclerView;

                items = bookmarkStore.getBookmarks();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                adapter = new FavoriteListAdapter(getActivity(), items, new BookmarkAdapterListener(this));
                recyclerView.setAdapter(adapter);

                // With zero bookmarks the empty layout shows; with one or more it is GONE.
                emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

                Log.d(BookmarkFragment.class.getSimpleName(), "initComponent " + items.size() + " " + emptyView.getVisibility());

                // Registration happens only after a successful bind, and onDestroyView undoes it.
                // Registering twice without unregistering makes EventBus throw.
                EventBus.getDefault().register(BookmarkFragment.this);

                return root;
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into a readable name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * emptyView is dereferenced without a check, so this must only run after onCreateView has bound
     * the views. The empty view shows only when items is empty.
     */
    public final void updateEmptyState() {
        // The adapter check lets this run before an adapter exists; the empty view is updated
        // either way.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the registration in onCreateView, so a recreated view can
        // register again without EventBus throwing.
        binding = null;
        EventBus.getDefault().unregister(BookmarkFragment.this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    /**
     * Reloads the full bookmark list from the store rather than applying the single change carried
     * by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBookmarkEvent(PathEntry entry) {

        // Events whose path field equals this class's simple name are ignored and leave the list
        // as it is.
        if (entry.path.equals(BookmarkFragment.class.getSimpleName())) return;

        items.clear();
        items.addAll(bookmarkStore.getBookmarks());

        updateEmptyState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(LabelledPath entry) {

        // Same filter as onAddBookmarkEvent; any other delete triggers a full reload, because the
        // deleted file may have been bookmarked.
        if (entry.path.equals(BookmarkFragment.class.getSimpleName())) return;

        items.clear();
        items.addAll(bookmarkStore.getBookmarks());

        updateEmptyState();
    }

    /**
     * Only rebinds the rows; items is not reloaded from the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadFinishEvent(EmptyMarker entry) {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

}
