package app.graph.route;

/**
 * An end point of an edge.
 */
public interface PortPoint {
}
