package app.graph.route;

/**
 * The measured size of labels.
 */
public interface LabelSizeSupport {
}
