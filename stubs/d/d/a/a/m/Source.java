// Stand-in for the PDF view library's document source (pdfium's native renderer is not rebuilt
// here): something the view can read a document from.
package d.d.a.a.m;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public interface Source {
    /** Opens the document's bytes; the caller closes the stream. */
    InputStream open(Context context) throws IOException;
}
