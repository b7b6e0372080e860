package app.file;

/**
 * One PDF found by the storage scan: its name, absolute path and last-modified time.
 */
public class ScanItem {
    public String name;
    public String path;
    public long date;

    public ScanItem() {
    }

    public ScanItem(String name, String path, long date) {
        this.name = name;
        this.path = path;
        this.date = date;
    }
}
