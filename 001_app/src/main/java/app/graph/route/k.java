package app.graph.route;

/**
 * The port calculator of a realizer configuration.
 */
public interface k extends x.Y.k {
}
