package app.graph.route;

/**
 * The painter factory of a realizer configuration.
 */
public interface rJ extends x.Y.rJ {
}
