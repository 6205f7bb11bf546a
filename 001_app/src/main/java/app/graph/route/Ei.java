package app.graph.route;

/**
 * The bend handler of a realizer configuration.
 */
public interface Ei extends x.Y.Ei {
}
