package app.graph.route;

/**
 * The line model of a realizer configuration.
 */
public interface xZ extends x.Y.xZ {
}
