/*
 * Holds a file entry's name, folder path, title and selected and visible flags, and orders entries
 * by name without regard to case.
 */
package app.file;

public class SortableEntry implements Comparable {

    public String name;
    public String folderPath;
    public boolean selected;
    public boolean visible;
    public String title;

    @Override
    public int compareTo(Object o) {
        SortableEntry otherEntry = (SortableEntry) o;
        // A null name on this side throws IllegalArgumentException. Otherwise "Report.pdf" against
        // "annual.pdf" compares "report.pdf" with "annual.pdf" and returns a positive value.
        if (name == null) {
            throw new IllegalArgumentException();
        }
        return name.toLowerCase().compareTo(otherEntry.name.toLowerCase());
    }

    public SortableEntry(String name, String path, String title, boolean selected, boolean visible) {
        this.name = name;
        this.folderPath = path;
        this.title = title;
        this.selected = selected;
        this.visible = visible;
    }
}
