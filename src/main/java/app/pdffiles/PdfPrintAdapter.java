/*
 * Prints a PDF by passing its bytes straight through to the print framework. onLayout reports a
 * document named documentName with content type CONTENT_TYPE_DOCUMENT. onWrite then copies the
 * content behind documentUri, read through the context's ContentResolver, into the destination
 * file descriptor. The framework calls onLayout before onWrite. No page count is given, and
 * whatever pages were requested, the write reports ALL_PAGES.
 */
package app.pdffiles;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileOutputStream;
import java.io.InputStream;

public class PdfPrintAdapter extends PrintDocumentAdapter {
    public String documentName="Pdf document";
    public Uri documentUri;
    public Context context;

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {

        // A cancelled layout reports only onLayoutCancelled and builds no document info.
        if(cancellationSignal.isCanceled()){
            callback.onLayoutCancelled();
        }else{
            PrintDocumentInfo doc = new PrintDocumentInfo.Builder(documentName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build();

            // true tells the framework the layout changed, so it asks for content again.
            callback.onLayoutFinished(doc,true);
        }
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {

        // Both streams are closed when the block ends, also when reading or writing throws.
        try (InputStream in = context.getContentResolver().openInputStream(documentUri);
             FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            byte data[] = new byte[1024];
            int length;

            // read returns -1 at end of stream and, for this non-empty buffer, otherwise at least
            // one byte. For example, a 2500-byte file is copied in reads of 1024, 1024 and 452
            // bytes.
            while ((length = in.read(data))>0){
                out.write(data,0,length);
            }

            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        }catch (Exception e) {
            e.printStackTrace();
            // Any exception from opening, reading or writing prints its stack trace and reports
            // onWriteFailed with the exception's toString() text.
            callback.onWriteFailed(e.toString());
        }
    }

    public PdfPrintAdapter(Context context, Uri documentUri, String documentName) {
        this.documentUri = documentUri;
        this.context = context;
        this.documentName = documentName;
    }
}
