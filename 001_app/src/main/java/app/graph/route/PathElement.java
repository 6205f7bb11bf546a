package app.graph.route;

/**
 * A part of an edge path.
 */
public interface PathElement {
}
