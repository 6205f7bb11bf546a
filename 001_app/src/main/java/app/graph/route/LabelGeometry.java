package app.graph.route;

/**
 * The bounds and the outline of labels.
 */
public interface LabelGeometry {
}
