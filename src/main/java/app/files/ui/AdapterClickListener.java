package app.files.ui;

import app.pdffiles.PdfListAdapter;

/**
 * Listener for @PdfListAdapter callbacks
 */
public class AdapterClickListener implements PdfListAdapter.PdfItemListener {

    /** Fragment that owns the adapter */
    public final AllFilesFragment owner;

    /**
     * Holds the owning AllFilesFragment so adapter callbacks reach it.
     */
    public AdapterClickListener(AllFilesFragment owner) {
        this.owner = owner;
    }


}
