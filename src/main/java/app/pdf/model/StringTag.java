package app.pdf.model;

/**
 * Declares no fields, so instances hold no state whatever label is passed in.
 */
public class StringTag {

    public StringTag(String label) {
    }
}
