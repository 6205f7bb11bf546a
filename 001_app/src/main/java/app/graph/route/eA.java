package app.graph.route;

/**
 * The text model of a realizer configuration.
 */
public interface eA extends x.Y.eA {
}
