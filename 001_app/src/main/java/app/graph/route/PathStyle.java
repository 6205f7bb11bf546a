package app.graph.route;

/**
 * The style an edge path is drawn with.
 */
public interface PathStyle {
}
