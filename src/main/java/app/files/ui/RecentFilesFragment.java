/*
 * Lists recently opened PDFs read from the database into items, the list shared with
 * RecentFilesAdapter. EventBus handlers keep it current. A bookmark event redraws when the file is
 * listed, a recent event reloads the whole list, a delete event removes one entry, and a
 * read-finish event redraws. openPdfFile is static so menu listeners can open an entry through the
 * fragment.
 */
package app.files.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.jalvomex.pdfreader.pdfviewer.R;
import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.file.PdfFile;
import app.pdf.binding.EmptyListBinding;
import app.pdf.cache.PdfDatabaseHelper;
import app.pdf.model.EmptyMarker;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdf.model.StringTag;
import app.pdffiles.RecentFilesAdapter;

public class RecentFilesFragment extends Fragment {

    public EmptyListBinding binding;

    public RecentFilesAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public BottomSheetDialog sheetDialog;
    public PdfDatabaseHelper dbHelper;
    public ArrayList<PdfFile> items;
    public static final int tabIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_recent, container, false);

        int i = R.id.no_file_layout;
        LinearLayout noFileLayout = view.findViewById(R.id.no_file_layout);
        if (noFileLayout != null) {
            i = R.id.rv_recent;
            RecyclerView rvRecent = view.findViewById(R.id.rv_recent);
            if (rvRecent != null) {

                // The root view is cast to RelativeLayout, so the layout's root must be one.
                binding = new EmptyListBinding((RelativeLayout) view, noFileLayout, rvRecent);

                dbHelper = new PdfDatabaseHelper(getActivity());

                emptyView = binding.emptyState;
                recyclerView = binding.recyclerView;

                // The list object given to the adapter below. Later updates refill or remove from
                // it in place so the adapter keeps seeing the same list.
                items = dbHelper.getRecentItems();
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                adapter = new RecentFilesAdapter(getActivity(), items, new RecentFilesCallback(RecentFilesFragment.this));
                recyclerView.setAdapter(adapter);

                emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

                // Registered with this same object, which onDestroyView unregisters, so each view
                // build pairs one register with one unregister.
                EventBus.getDefault().register(RecentFilesFragment.this);

                return view;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * adapter is not null-checked, so call only after onCreateView has built the view.
     */
    public final void updateEmptyView() {

        adapter.notifyDataSetChanged();

        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBookmarkEvent(PathEntry entry) {

        if (!entry.path.equals(RecentFilesFragment.class.getSimpleName())) {
            // Membership is tested with a new PdfFile built from the event's label, so the match
            // depends on how PdfFile defines equality.
            if (items.contains(new PdfFile(entry.label))) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddRecentEvent(StringTag entry) {

        // Any StringTag event reloads the full recent list; there is no sender check here.
        items.clear();
        items.addAll(dbHelper.getRecentItems());

        updateEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadFinishEvent(EmptyMarker entry) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(LabelledPath entry) {
        // Skips its own events because SheetMenuListener has already removed the entry before
        // posting. Others remove the matching entry only if it is listed.
        if (!entry.path.equals(RecentFilesFragment.class.getSimpleName()) && items.contains(new PdfFile(entry.label))) {

            items.remove(new PdfFile(entry.label));
            updateEmptyView();
        }
    }

    public static void openPdfFile(RecentFilesFragment fragment, PdfFile item) {

        File pdf = new File(item.path);
        if (pdf.exists()) {
            try {
                // Any exception from the launch is printed and swallowed, so a failed launch shows
                // nothing to the user.
                ViewPdfActivity.launch(fragment.getActivity(), pdf, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Activity activity = fragment.getActivity();
            Toast.makeText(activity.getApplicationContext(), "File not exist", Toast.LENGTH_SHORT).show();
        }
    }
}
