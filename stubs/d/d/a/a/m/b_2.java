// Stand-in for the PDF view library's file document source (pdfium's native renderer is not
// rebuilt here).
package d.d.a.a.m;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class b_2 implements Source {
    public final File file;

    public b_2(File file) {
        this.file = file;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        if (file == null) {
            throw new FileNotFoundException("No file given");
        }
        return new FileInputStream(file);
    }
}
