package app.graph.route;

/**
 * The painting factory of a realizer configuration.
 */
public interface yL extends x.Y.yL {
}
