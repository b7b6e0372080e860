/*
 * Describes a PDF by name, path and timestamp. equals and hashCode both use only path, so two
 * instances with the same path match in sets, maps and list removals whatever their name or
 * timestamp.
 */
package app.file;

public class PdfFile {
    public String name;
    public String path;
    public long timestamp;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PdfFile pdfFile = (PdfFile) obj;
        return path.equals(pdfFile.path);
    }

    public PdfFile() {
    }

    public PdfFile(String path) {
        this.path = path;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(path);
    }
}
