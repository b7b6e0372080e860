package app.file;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The app's own file helpers: a shareable content Uri for a file, sharing it, deleting a file.
 */
public class FileUtils {

    /** A content Uri for the file, served by the app's FileProvider. */
    public static Uri getShareUri(Context context, String path) {
        return FileProvider.getUriForFile(context, "com.jalvomex.pdfreader.pdfviewer.provider", new File(path));
    }

    /** Offers the document to other apps through the share chooser. */
    public static void shareFile(Context context, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("application/pdf");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, "Share"));
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
