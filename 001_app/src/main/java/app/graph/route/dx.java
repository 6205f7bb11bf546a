package app.graph.route;

/**
 * The edge model of a realizer configuration.
 */
public interface dx extends x.Y.dx {
}
