/*
 * Checks that a launch reaches the main screen with its three tabs in order. It also checks that
 * the JavaVersion helper reports the running JVM's major version.
 */
package com.jalvomex.pdfreader.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import app.platform.JavaVersion;

public class StartTest extends AppHarness {

    @Test
    public void splashHandsOverToTheMainScreenWithItsThreeTabs() {
        MainActivity main = startApp(new Intent(Intent.ACTION_MAIN));
        TabLayout tabs = main.binding.tabs;
        assertEquals(3, tabs.getTabCount());
        assertEquals("All files", tabs.getTabAt(0).getText());
        assertEquals("Recent", tabs.getTabAt(1).getText());
        assertEquals("Bookmarks", tabs.getTabAt(2).getText());
    }

    @Test
    public void javaVersionReadsTheMajorNumber() {
        // The helper must match the runtime's feature number, e.g. 17 on a Java 17 runtime, and
        // must be at least 17.
        assertEquals(Runtime.version().feature(), JavaVersion.majorVersion);
        assertTrue(JavaVersion.majorVersion >= 17);
    }
}
