package app.graph.route;

/**
 * Paints labels.
 */
public interface LabelPainter {
}
