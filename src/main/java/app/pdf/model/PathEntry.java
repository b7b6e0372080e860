package app.pdf.model;

public class PathEntry {
    public String label;
    public String path;

    /**
     * Takes the path first and the label second, the reverse of the field order above.
     */
    public PathEntry(String path, String label) {
        this.label = label;
        this.path = path;
    }
}
