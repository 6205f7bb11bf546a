package app.graph.route;

/**
 * The edge label model of a realizer configuration.
 */
public interface Eq extends x.Y.Eq {
}
