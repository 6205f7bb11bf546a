package app.graph.route;

/**
 * Holds a fixed text that is returned by {@link #toString()}.
 */
final class Label {
    private final String text;


    /**
     * Creates a new label with the given text.
     */
    Label(final String text) {
        this.text = text;
    }


    /**
     * Returns the text given at construction, which may be null.
     */
    public String toString() {
        return text;
    }
}
