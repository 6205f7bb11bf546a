package app.graph.route;

/**
 * The painting a painting factory builds for an edge.
 */
public interface EdgePainting {
}
