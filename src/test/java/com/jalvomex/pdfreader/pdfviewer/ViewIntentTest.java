/*
 * Checks that a PDF sent by another app reaches the viewer through the splash screen. Both a
 * content URI and a file URI are tried, and each must load all seven pages.
 */
package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.file.FileUtils;

public class ViewIntentTest extends AppHarness {

    /**
     * A view intent with the PDF type starts the app, and follow picks up the viewer it hands over
     * to.
     */
    public ViewPdfActivity view(Uri uri) {
        MainActivity main = startApp(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf"));
        return follow(main, ViewPdfActivity.class);
    }

    @Test
    public void aPdfFromAnotherAppOpensInTheViewer() throws Exception {
        File file = pdf(storage, "sent.pdf", 7);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf");
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // The first activity resolving a PDF view intent is the splash screen, not the viewer.
        assertEquals(SplashActivity.class.getName(), handlers.get(0).activityInfo.name);

        Uri content = FileUtils.getShareUri(RuntimeEnvironment.getApplication(), file.getPath());
        ViewPdfActivity viewer = view(content);
        assertEquals(content, viewer.documentUri);
        // A content URI is kept as documentUri, and no File is set for it.
        assertNull(viewer.documentFile);
        assertEquals(7, viewer.pageCount);

        assertEquals(7, view(Uri.fromFile(file)).pageCount);
    }
}
