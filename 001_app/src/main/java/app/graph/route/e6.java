package app.graph.route;

/**
 * The edit support of a realizer configuration.
 */
public interface e6 extends x.Y.e6 {
}
