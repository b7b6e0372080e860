/*
 * Keeps the reader's persistent lists in one SQLite database: bookmarks, scanned files, recently
 * opened paths, and a reading percentage for each path. Each public method gets the database from
 * SQLiteOpenHelper, runs one query or write, and closes it again, so no connection is held between
 * calls. Every table makes its path column UNIQUE. That makes a second plain insert for the same
 * path a no-op and lets the recent list refresh a path's time by replacing its row. Reading the
 * recent list also deletes rows whose files are gone.
 */
package app.pdf.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.file.Bookmark;
import app.file.PdfFile;
import app.file.ScanItem;

import java.io.File;
import java.util.ArrayList;

public class PdfDatabaseHelper extends SQLiteOpenHelper {

    //db
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "pdf_db";

    //bookmark
    private static final String TABLE_BOOKMARK = "pdf_table_bookmark";
    private static final String KEY_BOOKMARK_NAME = "name";
    private static final String KEY_BOOKMARK_PATH = "path";

    //scan
    private static final String TABLE_SCAN = "pdf_table_scan";
    private static final String KEY_SCAN_NAME = "name";
    private static final String KEY_SCAN_PATH = "path";
    private static final String KEY_SCAN_DATE = "date";

    //recent
    private static final String TABLE_RECENT = "pdf_table_recent";
    private static final String KEY_RECENT_PATH = "path";
    private static final String KEY_RECENT_DATE = "date";

    //reading
    private static final String TABLE_PDF_READING_PAGE = "pdf_table_reading_page";
    private static final String KEY_PAGE_PATH = "path";
    private static final String KEY_PAGE_NUMBER = "page";
    private static final String KEY_PAGE_PERCENT = "page_percent";

    public PdfDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; onUpgrade also calls it after dropping
     * the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_BOOKMARK + "("
                + KEY_BOOKMARK_NAME + " TEXT,"
                + KEY_BOOKMARK_PATH + " TEXT UNIQUE)");

        // SQLite gives a LONG column numeric affinity, so millisecond timestamps are stored as
        // integers.
        db.execSQL("CREATE TABLE " + TABLE_SCAN + "("
                + KEY_SCAN_NAME + " TEXT,"
                + KEY_SCAN_PATH + " TEXT UNIQUE,"
                + KEY_SCAN_DATE + " LONG)");

        //recent
        db.execSQL("CREATE TABLE " + TABLE_RECENT + "("
                + KEY_RECENT_PATH + " TEXT UNIQUE,"
                + KEY_RECENT_DATE + " LONG)");

        //page
        db.execSQL("CREATE TABLE " + TABLE_PDF_READING_PAGE + "("
                + KEY_PAGE_PATH + " TEXT UNIQUE,"
                + KEY_PAGE_NUMBER + " INT,"
                + KEY_PAGE_PERCENT + " INT" + ")");
    }

    // 'path' will be unique for this table
    public void addBookmark(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The file name is kept as the bookmark's label.
        values.put(KEY_BOOKMARK_NAME, new File(path).getName());
        values.put(KEY_BOOKMARK_PATH, path);
        // insert catches a UNIQUE clash on path and returns -1, so bookmarking a path that is
        // already bookmarked leaves the old row and its label unchanged.
        db.insert(TABLE_BOOKMARK, null, values);
        // The helper reopens the connection on the next getWritableDatabase call, so closing after
        // each operation does not break later calls.
        db.close();
    }

    public void removeBookmark(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        // A path with no bookmark row matches nothing and deletes zero rows without error.
        db.delete(TABLE_BOOKMARK, KEY_BOOKMARK_PATH + " = ? ",
                new String[]{path});
        db.close();
    }

    public void saveScanItems(ArrayList<ScanItem> pdfFiles) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Each item is inserted on its own, outside a transaction. Items whose path is already
        // stored are skipped by the UNIQUE constraint, while the rest are still added. An empty
        // list just opens and closes the database.
        for (int i = 0; i < pdfFiles.size(); i++) {
            ContentValues values = new ContentValues();
            values.put(KEY_SCAN_NAME, pdfFiles.get(i).name);
            values.put(KEY_SCAN_PATH, pdfFiles.get(i).path);
            values.put(KEY_SCAN_DATE, pdfFiles.get(i).date);
            db.insert(TABLE_SCAN, null, values);
        }
        db.close();
    }

    public void removeScanItem(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_SCAN, KEY_SCAN_PATH + " = ? ",
                new String[]{path});
        db.close();
    }

    /** Records the path as opened now, replacing an older row for the same path. */
    public void addRecentItem(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_RECENT_PATH, path);
        values.put(KEY_RECENT_DATE, System.currentTimeMillis());
        // replace runs INSERT OR REPLACE, so a UNIQUE path clash removes the old row first;
        // opening the same file twice leaves one row holding the later time.
        db.replace(TABLE_RECENT, null, values);
        db.close();
    }

    public void removeRecentItem(String path) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_RECENT, KEY_RECENT_PATH + " =?", new String[]{path});
        db.close();
    }

    /**
     * Returns the stored percentage for the path, or 0 when there is no row or the query throws. A
     * stored 0 and a missing row therefore look the same to callers.
     */
    public int getReadPercent(String path) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor cursor = db.query(TABLE_PDF_READING_PAGE, new String[]{KEY_PAGE_PERCENT},
                    KEY_PAGE_PATH + " = ? ", new String[]{path}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int a = cursor.getInt(cursor.getColumnIndex(KEY_PAGE_PERCENT));
                // A failure while closing the cursor is swallowed, so the value already read is
                // still returned.
                try {
                    cursor.close();
                } catch (Exception e) {
                }
                db.close();
                return a;
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        }

        return 0;
    }


    /**
     * Drops all four tables and recreates them empty, so raising DATABASE_VERSION discards every
     * saved bookmark, scan item, recent entry and reading position.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BOOKMARK);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCAN);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PDF_READING_PAGE);
        }
        onCreate(db);
    }


    /**
     * Returns every bookmark row as a Bookmark whose label is the stored file name. There is no
     * ORDER BY, so the order is whatever SQLite yields, and an empty table gives an empty list.
     */
    public ArrayList<Bookmark> getBookmarks() {
        ArrayList<Bookmark> files = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_BOOKMARK, null);

        if (cursor.moveToFirst()) {
            do {
                Bookmark bookmark = new Bookmark();
                bookmark.label = cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_NAME));
                bookmark.path = cursor.getString(cursor.getColumnIndex(KEY_BOOKMARK_PATH));
                files.add(bookmark);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return files;
    }

    public ArrayList<ScanItem> getScanItems() {
        ArrayList<ScanItem> files = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_SCAN, null);

        if (cursor.moveToFirst()) {
            do {
                ScanItem scanItem = new ScanItem();
                // Columns are read by position, which matches the CREATE TABLE order of name,
                // path, date; adding or reordering columns there would shift these indexes.
                scanItem.name = cursor.getString(0);
                scanItem.path = cursor.getString(1);
                scanItem.date = cursor.getLong(2);
                files.add(scanItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return files;
    }


    /**
     * Because path is UNIQUE, the count is 0 or 1, so this is true only for an exact path match.
     */
    public boolean isBookmarked(String path) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT * FROM " + TABLE_BOOKMARK + " "
                + "WHERE " + KEY_BOOKMARK_PATH + " = ? ";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{path});
        int count = cursor.getCount();
        cursor.close();
        return count > 0;
    }

    public ArrayList<PdfFile> getRecentItems() {
        ArrayList<PdfFile> files = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        // Newest first: rows at times 2000 and 1000 for files A and B come back as [A, B]. If B's
        // file no longer exists, its row is deleted and the list is [A].
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_RECENT + " ORDER BY " + KEY_RECENT_DATE + " DESC", null);
        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndex(KEY_RECENT_PATH));
                long date = cursor.getLong(cursor.getColumnIndex(KEY_RECENT_DATE));
                File file = new File(path);
                if (file.exists()) {
                    PdfFile pdfFile = new PdfFile();
                    pdfFile.name = file.getName();
                    pdfFile.path = path;
                    pdfFile.timestamp = date;
                    files.add(pdfFile);
                } else {
                    // drop entries whose file no longer exists; removeRecentItem would close the
                    // database that this cursor still reads
                    db.delete(TABLE_RECENT, KEY_RECENT_PATH + " =?", new String[]{path});
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        db.close();

        return files;
    }
}
