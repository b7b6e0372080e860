package app.pdf.model;

/**
 * Declares no fields or behaviour; instances carry no data, so only their type tells them apart
 * from other objects.
 */
public class EmptyMarker {

    public EmptyMarker() {
    }
}
