/*
 * Holds a bookmarked PDF's label, file path and page. Equality and hashing use only the path, so
 * the same file saved at two pages counts as one bookmark.
 */
package app.file;

public class Bookmark {

    public String label;
    public String path;
    public int page;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Bookmark afile = (Bookmark) obj;
        return java.util.Objects.equals(path, afile.path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(path);
    }

}
