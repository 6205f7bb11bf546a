package app.graph.route;

/**
 * The edge model adapter of a realizer configuration.
 */
public interface Ea extends x.Y.Ea {
}
