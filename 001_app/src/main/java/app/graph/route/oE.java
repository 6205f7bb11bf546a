package app.graph.route;

/**
 * The label provider of a realizer configuration.
 */
public interface oE extends x.Y.oE {
}
