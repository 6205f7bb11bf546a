package app.graph.route;

/**
 * The style an edge painting is built with.
 */
public interface PaintStyle {
}
