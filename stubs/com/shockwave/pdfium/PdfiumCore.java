// Stand-in for the pdfium binding's core (pdfium's native code cannot run on the JVM): opening a
// document is handed to PDFBox; nothing is rendered.
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    public final Context context;

    public PdfiumCore(Context context) {
        this.context = context;
    }

    /**
     * Opens the document behind fd (with the password, or none when null) and returns its page
     * count. Throws PdfPasswordException when it is encrypted and cannot be opened.
     */
    public int b(ParcelFileDescriptor fd, String password) throws IOException {
        if (fd == null) {
            throw new IOException("No file descriptor");
        }
        // The stream is not closed here: closing it would close the caller's descriptor.
        FileInputStream in = new FileInputStream(fd.getFileDescriptor());
        PDDocument document;
        try {
            document = password == null ? PDDocument.load(in) : PDDocument.load(in, password);
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException("Document is password protected", e);
        }
        try {
            return document.getNumberOfPages();
        } finally {
            document.close();
        }
    }
}
