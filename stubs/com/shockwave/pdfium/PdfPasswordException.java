// Stand-in for the pdfium binding's password exception: the document is encrypted and cannot be
// opened with the given password.
package com.shockwave.pdfium;

import java.io.IOException;

public class PdfPasswordException extends IOException {
    public PdfPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
