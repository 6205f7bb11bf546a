package app.graph.route;

/**
 * The handle painter of a realizer configuration.
 */
public interface x1 extends x.Y.x1 {
}
