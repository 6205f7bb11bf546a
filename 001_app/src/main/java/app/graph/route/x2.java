package app.graph.route;

/**
 * The layout model of a realizer configuration.
 */
public interface x2 extends x.Y.x2 {
}
