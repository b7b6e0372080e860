/*
 * Lists every PDF found under external storage. The first time the view is built, or whenever the
 * stored flag is still true, ScanFilesTask walks the storage root on a worker thread and collects
 * matches into pdfFiles. It then replaces the scan table with them and clears the flag. Later
 * builds just reload the saved rows into items, the same list the adapter draws. EventBus
 * handlers, registered in onCreateView and unregistered in onDestroyView, redraw or reload the
 * list when other screens post bookmark, delete or read-finish events, skipping those tagged with
 * this class's own name.
 */
package app.files.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import com.jalvomex.pdfreader.pdfviewer.R;
import com.jalvomex.pdfreader.pdfviewer.ViewPdfActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ads.InterstitialHelper;
import app.file.ScanItem;
import app.pdf.binding.SwipeListBinding;
import app.pdf.cache.AppPreferences;
import app.pdf.cache.PdfDatabaseHelper;
import app.pdf.model.EmptyMarker;
import app.pdf.model.LabelledPath;
import app.pdf.model.PathEntry;
import app.pdffiles.PdfListAdapter;

public class AllFilesFragment extends Fragment {

    public SwipeListBinding binding;

    public PdfListAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public SwipeRefreshLayout refreshLayout;

    public BottomSheetDialog sheetDialog;
    public PdfDatabaseHelper dbHelper;
    public AppPreferences prefsHelper;

    /**
     * Filled only in place (clear and addAll), because the adapter holds this same list object;
     * assigning a new list would leave the adapter drawing the old one.
     */
    public ArrayList<ScanItem> items = new ArrayList<>();
    /**
     * Written by scanDirectory on the worker thread and read on the main thread in onPostExecute;
     * startScan keeps two scans from sharing it at once.
     */
    public ArrayList<File> pdfFiles = new ArrayList<>();
    /** The scan that fills pdfFiles; another starts only once it has finished. */
    public ScanFilesTask scanTask;
    /**
     * Static, so it is shared by every instance and reassigned each time onCreate runs.
     */
    public static File thumbDir;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(AllFilesFragment.class.getSimpleName(), "onCreate");
        // A "thumb" folder under the app's own external files directory; mkdirs also creates any
        // missing parent folders.
        thumbDir = new File(getActivity().getExternalFilesDir(null), "thumb");
        if (!thumbDir.exists()) {
            thumbDir.mkdirs();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d(AllFilesFragment.class.getSimpleName(), "onCreateView");

        View view = inflater.inflate(R.layout.fragment_main, container, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first view that was missing.
        int i = R.id.no_file_layout;
        LinearLayout noFileLayout = view.findViewById(R.id.no_file_layout);
        if (noFileLayout != null) {
            i = R.id.rv_all_file;
            RecyclerView rvRecent = view.findViewById(R.id.rv_all_file);
            if (rvRecent != null) {
                i = R.id.srl_all_file;
                SwipeRefreshLayout refreshLayout = view.findViewById(R.id.srl_all_file);
                if (refreshLayout != null) {

                    // The root view is passed twice and cast to ConstraintLayout, so the layout's
                    // root must be a ConstraintLayout or this throws ClassCastException.
                    binding = new SwipeListBinding((ConstraintLayout) view, (ConstraintLayout) view, noFileLayout, rvRecent, refreshLayout);

                    Context appContext = getActivity().getApplicationContext();

                    dbHelper = new PdfDatabaseHelper(appContext);
                    prefsHelper = new AppPreferences(getActivity());

                    // initSwipeRefreshLayout reads binding, so it must run after binding is built.
                    this.refreshLayout = initSwipeRefreshLayout();

                    recyclerView = binding.recyclerView;
                    emptyView = binding.emptyState;

                    // The adapter gets items itself, so refreshItems and onDeleteEvent update what
                    // it shows just by refilling that list and notifying.
                    adapter = new PdfListAdapter(getActivity(), items, new AdapterClickListener(this));

                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);

                    // The whole storage is scanned only once; later the cached results are used
                    if (prefsHelper.prefs.getBoolean("key.KEY_FIRST_SCAN", true)) {
                        File root = Environment.getExternalStorageDirectory();
                        startScan(root);
                    } else {
                        refreshItems();
                    }

                    // The same object is passed to unregister in onDestroyView, so the two calls
                    // stay paired across view recreation.
                    EventBus.getDefault().register(this);

                    return view;
                }
            }
        }

        // Reached when any of the three views is missing; getResourceName turns the ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Only binding is cleared; recyclerView, emptyView and refreshLayout still point at the
        // old views until the next onCreateView replaces them.
        binding = null;

        Log.d(AllFilesFragment.class.getSimpleName(), "onDestroyView");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(AllFilesFragment.class.getSimpleName(), "onResume");
    }

    private SwipeRefreshLayout initSwipeRefreshLayout() {

        final SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;
        swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        // Starts hidden; ScanFilesTask turns the spinner on in onPreExecute and off in
        // onPostExecute.
        swipeRefresh.setRefreshing(false);

        return swipeRefresh;
    }

    /**
     * Starts a scan of dir unless one is still running: both would fill the same pdfFiles, one on
     * the main thread clearing it while the other appends in the background.
     */
    public void startScan(File dir) {
        // A call made while a task is pending or running is dropped, not queued; a new task is
        // built because an AsyncTask can be executed only once.
        if (scanTask == null || scanTask.getStatus() == AsyncTask.Status.FINISHED) {
            scanTask = new ScanFilesTask(dir);
            scanTask.execute();
        }
    }

    /**
     * Depth-first recursion on the calling thread. listFiles returns null for a folder it cannot
     * read, and that folder is skipped. The match is case-sensitive on the two spellings, so
     * "notes.pdf" and "NOTES.PDF" are added but "notes.Pdf" is not.
     */
    public void scanDirectory(File dir) {

        File[] listFile = dir.listFiles();

        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    scanDirectory(listFile[i]);
                } else {

                    String name = listFile[i].getName();
                    if (name.endsWith(".pdf") || name.endsWith(".PDF")) {
                        pdfFiles.add(listFile[i]);
                    }
                }
            }
        }
    }

    /**
     * Reads every saved scan row from the database and swaps them into items, then redraws through
     * updateEmptyView.
     */
    public final void refreshItems() {

        ArrayList<ScanItem> list = dbHelper.getScanItems();
        items.clear();
        items.addAll(list);

        updateEmptyView();
        Log.d(AllFilesFragment.class.getSimpleName(), "initComponent " + items.size() + " " + emptyView.getVisibility());
    }

    public final void updateEmptyView() {

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // The empty-state view shows only when items holds no entries; with one or more it is
        // GONE.
        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddBookmarkEvent(PathEntry entry) {
        // An event whose path equals this class's simple name is skipped. Others only redraw the
        // rows; items itself is not changed.
        if (!entry.path.equals(AllFilesFragment.class.getSimpleName())) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(LabelledPath entry) {
        // Delete events tagged with this class's name are ignored. Any other reloads the whole
        // list from the scan table rather than removing one entry.
        if (entry.path.equals(AllFilesFragment.class.getSimpleName())) {
            return;
        }

        items.clear();
        items.addAll(dbHelper.getScanItems());

        updateEmptyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadFinishEvent(EmptyMarker entry) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    // Searches a directory tree for PDF files and stores the results in the database
    public class ScanFilesTask extends AsyncTask<Void, Void, String> {

        public File dir;
        public ScanFilesTask(File d) {
            dir = d;
            Log.d("TTTTTT", "loadFiles");
        }

        @Override
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the list is empty before scanning
            // starts. List and empty view are hidden while the spinner shows.
            pdfFiles.clear();
            refreshLayout.setRefreshing(true);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Void... voids) {
            Log.d("TTTTTT", "doInBackground");
            scanDirectory(dir);
            // The result carries nothing; onPostExecute reads pdfFiles instead.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            refreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.VISIBLE);

            Log.d("TTTTTT", "pdflist " + pdfFiles.size());

            // With zero matches the old table rows and the flag stay as they were, and
            // refreshItems below shows the earlier results.
            if (pdfFiles.size() > 0) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Clears every row first, so the table then holds only this scan's files.
                db.execSQL("delete from pdf_table_scan");
                db.close();

                ArrayList<ScanItem> newItems = new ArrayList<>();
                for (int i = 0; i < pdfFiles.size(); i++) {
                    // Each row stores the file name, its absolute path and its last-modified time
                    // in milliseconds.
                    newItems.add(new ScanItem(pdfFiles.get(i).getName(), pdfFiles.get(i).getAbsolutePath(), pdfFiles.get(i).lastModified()));
                }

                dbHelper.saveScanItems(newItems);
                prefsHelper.prefs.edit().putBoolean("key.KEY_FIRST_SCAN", false).apply();
            }

            // Runs whether or not anything was saved, and shows the list again after it was hidden
            // in onPreExecute.
            refreshItems();
        }
    }

    /**
     * Static and given the fragment, so listeners can call it. The File is passed as a
     * Serializable extra under "key.EXTRA_OBJC". The interstitial is requested right after the
     * viewer activity starts.
     */
    public static void openPdfFile(AllFilesFragment fragment, String filePath) {

        File pdf = new File(filePath);
        Activity activity = fragment.getActivity();
        if (pdf.exists()) {

            Intent intent = new Intent(activity, ViewPdfActivity.class);
            intent.putExtra("key.EXTRA_OBJC", pdf);
            activity.startActivity(intent);
            InterstitialHelper.showInterstitial(activity, null);

        } else {
            // A path saved by an earlier scan may no longer exist on disk, so this toast is shown
            // instead of opening the viewer.
            Toast.makeText(activity.getApplicationContext(), "File not exist", Toast.LENGTH_SHORT).show();
        }
    }
}
