// Stand-in for the PDF view library's Uri document source (pdfium's native renderer is not
// rebuilt here).
package d.d.a.a.m;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class c_2 implements Source {
    public final Uri uri;

    public c_2(Uri uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        InputStream stream = uri == null ? null : context.getContentResolver().openInputStream(uri);
        if (stream == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return stream;
    }
}
