package app.graph.route;

/**
 * The style provider of a realizer configuration.
 */
public interface fV extends x.Y.fV {
}
