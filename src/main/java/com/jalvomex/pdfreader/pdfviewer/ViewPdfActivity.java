/*
 * Shows a PDF from the intent's data URI or from a File passed as an extra, starting at the page
 * last stored for that path in a SQLite table, and writes the page and a read percentage back in
 * onDestroy. onCreate inflates and checks the layout and reads the night-mode and scroll
 * preferences, then calls openFile, which looks up the stored page and hands off to renderPdf.
 * renderPdf builds a new PDFView configuration from currentPage, nightMode and verticalScroll on
 * every call. Two bottom-sheet dialogs opened from the toolbar menu either change and persist
 * scroll direction and night mode, re-rendering each time, or print and share the open file. The
 * load listener records the page count that onDestroy needs for the percentage.
 */
package com.jalvomex.pdfreader.pdfviewer;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PrintManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import app.ui.listener.ToggleBarsListener;
import app.ads.AdHost;
import app.ads.InterstitialHelper;
import app.file.FileUtils;
import app.pdf.binding.ReaderScreenBinding;
import app.pdf.cache.AppPreferences;
import app.pdf.cache.PdfDatabaseHelper;
import app.pdf.model.EmptyMarker;
import app.pdf.model.StringTag;
import app.pdffiles.PdfPrintAdapter;
import app.view.PageIndicator;
import d.d.a.a.j.d_2;
import d.d.a.a.j.f_2;
import d.d.a.a.j.h;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Fields are public and shared by the activity, its inner listener classes and the anonymous
 * callbacks; most are assigned in onCreate before openFile runs, so the other methods expect
 * onCreate to have completed.
 */
public class ViewPdfActivity extends AppCompatActivity {
    public static final int defaultPage;
    public ActionBar actionBar;
    public Toolbar toolbar;
    public View bottomSheet;
    public BottomSheetBehavior bottomSheetBehavior;
    public AppPreferences preferences;
    public PDFView.b_2 renderConfig;
    public ReaderScreenBinding viewHolder;
    public PdfDatabaseHelper readingDbHelper;
    public InterstitialHelper adManager;
    public BottomSheetDialog sheetDialog;
    /**
     * Page handed to each new render configuration; the intent extra may set it in onCreate, and
     * openFile then sets it from the stored reading page whenever a file is given.
     */
    public int currentPage = 0;
    /**
     * Stays 0 until loadListener reports a count; onDestroy saves nothing while it is 0, which
     * also keeps its percentage from dividing by zero.
     */
    public int pageCount = 0;
    /**
     * File from the launching intent; the more sheet shows its name and parent folder.
     */
    public File initialFile = null;
    /**
     * Intent data; when non-null, renderPdf loads from it and ignores the file argument.
     */
    public Uri documentUri;
    /**
     * Persisted under key.KEY_VIEW_SCROLL with a default of true; renderPdf sets four
     * configuration flags to its inverse.
     */
    public boolean verticalScroll;
    public boolean nightMode;
    public ProgressBar progressBar;
    public PDFView pdfView;
    public TextView pageScrollView;
    /**
     * File actually opened, set by openFile only for a non-null file; re-renders, print, share and
     * the saved reading position all use it.
     */
    public File documentFile;
    public boolean firstLaunch = true;
    /**
     * Attached to every render configuration; d stores the count it receives as pageCount, and
     * both methods hide the progress bar that renderPdf shows.
     */
    public f_2 loadListener = new f_2() {
        @Override
        public void d(int i) {
            // INVISIBLE, so the bar keeps its layout space.
            ViewPdfActivity.this.progressBar.setVisibility(View.INVISIBLE);
            // onDestroy divides by this to get the read percentage.
            ViewPdfActivity.this.pageCount = i;
        }

        // A failed load hides the bar but leaves pageCount as it was, so when it is still 0
        // onDestroy stores no position.
        @Override
        public void b(Throwable th) {
            ViewPdfActivity.this.progressBar.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * This and the next two callbacks have empty bodies; renderPdf attaches all three, together
     * with loadListener, to each configuration.
     */
    public d_2 pageListener = new d_2() {
        @Override
        public void a(int i, int i2) {
        }
    };
    public d.d.a.a.j.c_2 errorListener = new d.d.a.a.j.c_2() {
        @Override
        public void a(Throwable th) {
        }
    };
    public h scrollListener = new h() {
        @Override
        public void a(int i, float f) {
        }
    };
    public final Handler handler = new Handler();
    /**
     * Views of the view-options sheet, found again each time showSheet(true) inflates it and
     * recoloured through applyActiveStyle and applyInactiveStyle.
     */
    public ImageView verticalIcon;
    public ImageView horizontalIcon;
    public ImageView nightIcon;
    public TextView verticalText;
    public TextView horizontalText;
    public TextView nightText;
    public ImageView verticalDoneIcon;
    public ImageView horizontalDoneIcon;
    public SwitchCompat nightSwitch;

    /** Handles the scroll direction and night mode options of the view sheet. */
    public class ViewOptionsClickListener implements View.OnClickListener {
        public ViewOptionsClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Horizontal and vertical differ only in the flag they set; both go through
            // applyScrollMode, which re-renders and then persists the flag.
            int id = view.getId();
            if (id == R.id.sheet_view_horizontal) {
                verticalScroll = false;
                applyScrollMode();
            } else if (id == R.id.sheet_view_night) {
                // XOR with true flips the flag; the document is re-rendered with the new value
                // before it is saved under the key onCreate reads.
                nightMode ^= true;
                renderPdf(documentFile);
                preferences.prefs.edit().putBoolean("key.KEY_NIGHT_MODE", nightMode).apply();
            } else if (id == R.id.sheet_view_vertical) {
                verticalScroll = true;
                applyScrollMode();
            }
            // A tap on any row closes the sheet; the dismiss listener set in showSheet then clears
            // sheetDialog.
            ViewPdfActivity.this.sheetDialog.dismiss();
        }
    }

    /** Handles the print and share options of the more sheet. */
    public class MoreOptionsClickListener implements View.OnClickListener {

        public MoreOptionsClickListener() {
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.sheet_more_print:
                    ViewPdfActivity viewPdfActivity = ViewPdfActivity.this;
                    // Print works from a file URI built from documentFile and passes the file name
                    // on to the print adapter.
                    Uri fromFile = Uri.fromFile(viewPdfActivity.documentFile);
                    String name = ViewPdfActivity.this.documentFile.getName();
                    try {
                        Context context = viewPdfActivity;
                        PdfiumCore pdfiumCore = new PdfiumCore(context);
                        // The descriptor is opened read-only in try-with-resources, so it is
                        // closed before the print job is created; a PdfPasswordException from this
                        // block gives one toast, and any other IOException, such as the file
                        // failing to open, gives the other.
                        try (ParcelFileDescriptor fd = viewPdfActivity.getContentResolver().openFileDescriptor(fromFile, "r")) {
                            pdfiumCore.b(fd, null);
                        }
                        // getSystemService may return null, in which case nothing is printed and
                        // no message is shown; the job name is the app name followed by "
                        // Document".
                        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
                        String jobName = context.getString(R.string.app_name) + " Document";
                        if (printManager != null) {
                            printManager.print(jobName, new PdfPrintAdapter(context, fromFile, name), null);
                        }
                    } catch (PdfPasswordException e) {
                        e.printStackTrace();
                        Toast.makeText(viewPdfActivity, "Password protected file, not printed", Toast.LENGTH_SHORT).show();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        Toast.makeText(viewPdfActivity, "Cannot read this file, not printed", Toast.LENGTH_SHORT).show();
                    } catch (Exception e3) {
                        // Any other exception is only logged, with no toast.
                        e3.printStackTrace();
                    }
                    break;
                case R.id.sheet_more_share:
                    FileUtils.shareFile(ViewPdfActivity.this, FileUtils.getShareUri(ViewPdfActivity.this, ViewPdfActivity.this.documentFile.getPath()));
                    break;
                default:
                    break;
            }
            // Runs for every id, including unmatched ones, so the sheet always closes after a tap.
            ViewPdfActivity.this.sheetDialog.dismiss();
        }
    }

    static {
        defaultPage = 0;
    }

    /**
     * Marks an option as selected: a SwitchCompat is checked, and any other view is made visible.
     */
    public final void applyActiveStyle(ImageView imageView, TextView textView, View view) {
        // Green marks the chosen option; applyInactiveStyle mirrors it with grey_66, and showSheet
        // calls one of the pair for every option, so no row keeps the state from an earlier sheet.
        imageView.setColorFilter(getResources().getColor(R.color.green));
        textView.setTextColor(getResources().getColor(R.color.green));
        if (view instanceof SwitchCompat) {
            ((SwitchCompat) view).setChecked(true);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks an option as not selected: a SwitchCompat is unchecked, and any other view is hidden
     * (GONE).
     */
    public final void applyInactiveStyle(ImageView imageView, TextView textView, View view) {
        imageView.setColorFilter(getResources().getColor(R.color.grey_66));
        textView.setTextColor(getResources().getColor(R.color.grey_66));
        if (view instanceof SwitchCompat) {
            ((SwitchCompat) view).setChecked(false);
        } else {
            // GONE rather than INVISIBLE, so the hidden tick takes no layout space.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Re-renders with the current verticalScroll, then stores it under the key onCreate reads on
     * the next launch.
     */
    public void applyScrollMode() {
        renderPdf(this.documentFile);
        this.preferences.prefs.edit().putBoolean("key.KEY_VIEW_SCROLL", this.verticalScroll).apply();
    }

    /**
     * Passes the file as a Serializable extra and the start page under key.EXTRA_OBJC_PAGE, where
     * onCreate treats -1 as no page; the interstitial is requested after startActivity, with a
     * null host.
     */
    public static void launch(Activity activity, File file, int i) {
        Intent intent = new Intent(activity, ViewPdfActivity.class);
        intent.putExtra("key.EXTRA_OBJC", file);
        intent.putExtra("key.EXTRA_OBJC_PAGE", i);
        activity.startActivity(intent);
        InterstitialHelper.showInterstitial(activity, null);
    }

    /**
     * The guard lets through a null file, an existing file, or any file while a data URI is
     * present; only a non-null file that does not exist, with no URI, finishes the activity.
     */
    public final void openFile(File file) {
        if (file == null || file.exists() || this.documentUri != null) {
            if (file != null) {
                this.documentFile = file;
                String absolutePath = file.getAbsolutePath();
                // The stored page is looked up by absolute path, and the database is closed on the
                // found, not-found and exception branches.
                SQLiteDatabase writableDatabase = this.readingDbHelper.getWritableDatabase();
                // Last read page stored for this path, 0 if none
                int readingPage = 0;
                try {
                    Cursor cursor = writableDatabase.query("pdf_table_reading_page", new String[]{"page"}, "path = ? ",
                            new String[]{absolutePath}, null, null, null);
                    // moveToFirst is false for an empty result, so a file never read before keeps
                    // page 0.
                    if (cursor != null && cursor.moveToFirst()) {
                        int storedPage = cursor.getInt(cursor.getColumnIndex("page"));
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                        writableDatabase.close();
                        readingPage = storedPage;
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        writableDatabase.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    writableDatabase.close();
                }
                // Set before renderPdf runs, because renderPdf reads currentPage into the new
                // configuration.
                this.currentPage = readingPage;
                this.actionBar.setTitle(file.getName());
                // Records the path among recent items and posts a StringTag carrying it on the
                // default EventBus for any subscriber.
                this.readingDbHelper.addRecentItem(absolutePath);
                EventBus.getDefault().post(new StringTag(absolutePath));
            }
            // Called even for a null file; with a data URI set, renderPdf ignores the file
            // argument.
            renderPdf(file);
            return;
        }
        finish();
    }

    public final void renderPdf(File file) {
        // Shown here and hidden again by loadListener on success or failure.
        this.progressBar.setVisibility(View.VISIBLE);
        // The two branches differ only in the source object built around the URI or the file; each
        // call builds a new configuration, so a change to nightMode, verticalScroll or currentPage
        // takes effect only through another call.
        if (this.documentUri != null) {
            PDFView.b_2 config = this.pdfView.new b_2(new d.d.a.a.m.c_2(this.documentUri), null);
            this.renderConfig = config;
            config.g = this.currentPage;
            config.d_4 = this.loadListener;
            config.i = true;
            config.b = this.pageListener;
            // A new PageIndicator bound to the page text view is made for each render, carrying
            // the current night mode.
            config.k = new PageIndicator(this, this.pageScrollView, false, this.nightMode);
            PDFView.b_2 configRef = this.renderConfig;
            configRef.c = this.errorListener;
            configRef.e = this.scrollListener;
            configRef.j = null;
            configRef.q = this.nightMode;
            // All four flags take the inverse of verticalScroll; with the default vertical
            // scrolling, all four are false.
            configRef.h = !this.verticalScroll;
            configRef.p = !this.verticalScroll;
            configRef.m = !this.verticalScroll;
            configRef.o = !this.verticalScroll;
            configRef.a();
            this.renderConfig.a();
            return;
        }
        PDFView.b_2 fileConfig = this.pdfView.new b_2(new d.d.a.a.m.b_2(file), null);
        this.renderConfig = fileConfig;
        fileConfig.g = this.currentPage;
        fileConfig.d_4 = this.loadListener;
        fileConfig.i = true;
        fileConfig.b = this.pageListener;
        fileConfig.k = new PageIndicator(this, this.pageScrollView, false, this.nightMode);
        PDFView.b_2 fileConfigRef = this.renderConfig;
        fileConfigRef.c = this.errorListener;
        fileConfigRef.e = this.scrollListener;
        fileConfigRef.j = null;
        fileConfigRef.q = this.nightMode;
        fileConfigRef.h = !this.verticalScroll;
        fileConfigRef.p = !this.verticalScroll;
        fileConfigRef.m = !this.verticalScroll;
        fileConfigRef.o = !this.verticalScroll;
        fileConfigRef.a();
        this.renderConfig.a();
    }

    /**
     * true builds the view-options sheet and false builds the file sheet with print and share; the
     * persistent bottom sheet is collapsed first if it is expanded.
     */
    public final void showSheet(boolean showViewOptions) {
        View inflate;
        if (this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (showViewOptions) {
            inflate = getLayoutInflater().inflate(R.layout.sheet_view_pdf_view, null);
            this.verticalIcon = inflate.findViewById(R.id.sheet_view_vertical_iv);
            this.verticalText = inflate.findViewById(R.id.sheet_view_vertical_tv);
            this.verticalDoneIcon = inflate.findViewById(R.id.sheet_view_vertical_iv_done);
            this.horizontalIcon = inflate.findViewById(R.id.sheet_view_horizontal_iv);
            this.horizontalText = inflate.findViewById(R.id.sheet_view_horizontal_tv);
            this.horizontalDoneIcon = inflate.findViewById(R.id.sheet_view_horizontal_iv_done);
            this.nightIcon = inflate.findViewById(R.id.sheet_view_night_iv);
            this.nightText = inflate.findViewById(R.id.sheet_view_night_tv);
            this.nightSwitch = inflate.findViewById(R.id.sheet_view_night_sb);
            // Exactly one of vertical and horizontal is styled active, matching verticalScroll,
            // and the night switch is checked to match nightMode.
            if (this.verticalScroll) {
                applyActiveStyle(this.verticalIcon, this.verticalText, this.verticalDoneIcon);
                applyInactiveStyle(this.horizontalIcon, this.horizontalText, this.horizontalDoneIcon);
            } else {
                applyInactiveStyle(this.verticalIcon, this.verticalText, this.verticalDoneIcon);
                applyActiveStyle(this.horizontalIcon, this.horizontalText, this.horizontalDoneIcon);
            }
            if (this.nightMode) {
                applyActiveStyle(this.nightIcon, this.nightText, this.nightSwitch);
            } else {
                applyInactiveStyle(this.nightIcon, this.nightText, this.nightSwitch);
            }
            // One listener instance serves all three rows and tells them apart by view id.
            ViewOptionsClickListener viewOptionsListener = new ViewOptionsClickListener();
            inflate.findViewById(R.id.sheet_view_vertical).setOnClickListener(viewOptionsListener);
            inflate.findViewById(R.id.sheet_view_horizontal).setOnClickListener(viewOptionsListener);
            inflate.findViewById(R.id.sheet_view_night).setOnClickListener(viewOptionsListener);
        } else if (this.documentFile == null) {
            return;
        } else {
            inflate = getLayoutInflater().inflate(R.layout.sheet_view_pdf_more, null);
            TextView textView = inflate.findViewById(R.id.sheet_file_name);
            TextView textView2 = inflate.findViewById(R.id.sheet_file_path);
            // Name and folder come from initialFile, the file from the intent, not from
            // documentFile.
            textView.setText(this.initialFile.getName());
            textView2.setText(this.initialFile.getParent());
            MoreOptionsClickListener moreOptionsListener = new MoreOptionsClickListener();
            inflate.findViewById(R.id.sheet_more_print).setOnClickListener(moreOptionsListener);
            inflate.findViewById(R.id.sheet_more_share).setOnClickListener(moreOptionsListener);
        }
        // A new dialog is created on each call; the dismiss listener nulls the field once the
        // dialog closes.
        this.sheetDialog = new BottomSheetDialog(this);
        this.sheetDialog.setContentView(inflate);
        this.sheetDialog.show();
        this.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ViewPdfActivity.this.sheetDialog = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the activity finishes only when the AdHost's onClosed callback
        // runs, so closing depends on InterstitialHelper calling it.
        InterstitialHelper.showInterstitial(this, new AdHost() {
            @Override
            public void onClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.adManager = new InterstitialHelper();
        this.readingDbHelper = new PdfDatabaseHelper(this);
        // The layout is inflated by hand and each required view is checked in a fixed order; the
        // first one missing raises a NullPointerException naming its resource, before any binding
        // is built.
        View inflate = getLayoutInflater().inflate(R.layout.activity_pdf_view, null, false);
        FrameLayout activityViewPdf = inflate.findViewById(R.id.activity_view_pdf);
        FrameLayout adsContainer = inflate.findViewById(R.id.ads_container);
        FrameLayout bottomSheetLayout = inflate.findViewById(R.id.bottom_sheet);
        FrameLayout myTemplate = inflate.findViewById(R.id.my_template);
        PDFView pdfViewLayout = inflate.findViewById(R.id.pdf_view);
        ProgressBar progressLayout = inflate.findViewById(R.id.progressBar);
        Toolbar toolbarLayout = inflate.findViewById(R.id.toolbar);
        TextView pageScrollLayout = inflate.findViewById(R.id.tvPageScroll);
        // First required view that is missing from the layout, 0 if all are present
        int missingId = 0;
        if (activityViewPdf == null) {
            missingId = R.id.activity_view_pdf;
        } else if (adsContainer == null) {
            missingId = R.id.ads_container;
        } else if (bottomSheetLayout == null) {
            missingId = R.id.bottom_sheet;
        } else if (myTemplate == null) {
            missingId = R.id.my_template;
        } else if (pdfViewLayout == null) {
            missingId = R.id.pdf_view;
        } else if (progressLayout == null) {
            missingId = R.id.progressBar;
        } else if (toolbarLayout == null) {
            missingId = R.id.toolbar;
        } else if (pageScrollLayout == null) {
            missingId = R.id.tvPageScroll;
        }
        // For example, if only tvPageScroll were absent, the message would end with that id's
        // resource name.
        if (missingId != 0) {
            String resourceName = inflate.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a CoordinatorLayout, or the cast throws; it is passed to the binding
        // twice.
        CoordinatorLayout rootLayout = (CoordinatorLayout) inflate;
        this.viewHolder = new ReaderScreenBinding(rootLayout, activityViewPdf, adsContainer, rootLayout,
                bottomSheetLayout, myTemplate, pdfViewLayout, progressLayout, toolbarLayout, pageScrollLayout);
        setContentView(rootLayout);
        this.pageScrollView = this.viewHolder.pageText;
        this.preferences = new AppPreferences(this);
        if (getIntent() != null) {
            this.documentUri = getIntent().getData();
        }
        this.initialFile = (File) getIntent().getSerializableExtra("key.EXTRA_OBJC");
        // -1 means the caller gave no page, leaving currentPage at 0.
        int intExtra = getIntent().getIntExtra("key.EXTRA_OBJC_PAGE", -1);
        if (intExtra != -1) {
            this.currentPage = intExtra;
        }
        // With nothing saved yet, night mode is off and vertical scrolling is on.
        this.nightMode = this.preferences.prefs.getBoolean("key.KEY_NIGHT_MODE", false);
        this.verticalScroll = this.preferences.prefs.getBoolean("key.KEY_VIEW_SCROLL", true);
        this.toolbar = this.viewHolder.toolbar;
        setSupportActionBar(this.toolbar);
        this.actionBar = getSupportActionBar();
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setDisplayShowHomeEnabled(true);
        // showSheet collapses this behaviour before it opens a dialog.
        this.bottomSheet = this.viewHolder.pdfContainer;
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        this.progressBar = findViewById(R.id.progressBar);
        this.pdfView = findViewById(R.id.pdf_view);
        this.pdfView.setOnClickListener(new ToggleBarsListener(this));
        // Must come after the action bar, progress bar and PDF view are set, since openFile sets
        // the title and renderPdf uses the other two.
        openFile(this.initialFile);
        this.adManager.adManager.loadNativeAd(this, null, 1);
    }

    @Override
    public void onDestroy() {
        // Saves the position only when a file was opened and a load reported a nonzero page count.
        super.onDestroy();
        File file = this.documentFile;
        if (file != null && this.pageCount != 0) {
            PdfDatabaseHelper pdfDatabaseHelper = this.readingDbHelper;
            String absolutePath = file.getAbsolutePath();
            int currentPage = this.pdfView.getCurrentPage();
            // The zero-based page plus one, over the count: page index 4 of 10 gives (5*100)/10 =
            // 50, and integer division rounds down, so index 0 of 3 gives 33.
            int readPercent = ((this.pdfView.getCurrentPage() + 1) * 100) / this.pageCount;
            Objects.requireNonNull(pdfDatabaseHelper);
            Log.e("addReadingPage", absolutePath + " " + currentPage + " " + readPercent);
            try {
                SQLiteDatabase writableDatabase = pdfDatabaseHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("path", absolutePath);
                contentValues.put("page", Integer.valueOf(currentPage));
                contentValues.put("page_percent", Integer.valueOf(readPercent));
                // replace runs SQLite's INSERT OR REPLACE, so a row that conflicts on a unique key
                // is overwritten instead of raising an error.
                writableDatabase.replace("pdf_table_reading_page", null, contentValues);
                writableDatabase.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("onPageChanged", "page " + this.pdfView.getCurrentPage() + " " + this.pageCount);
        // Posted on every destroy, whether or not a position was saved.
        EventBus.getDefault().post(new EmptyMarker());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home goes through the same ad-then-finish path as Back, and the two menu items open the
        // two sheets; super's result is returned for every item.
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_view) {
            showSheet(true);
        } else if (itemId == R.id.menu_more) {
            showSheet(false);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_view_pdf, menu);
        return true;
    }
}
