package app.graph.route;

/**
 * The node model of a realizer configuration.
 */
public interface rT extends x.Y.rT {
}
