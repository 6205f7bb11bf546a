package app.graph.route;

/**
 * The selection painter of a realizer configuration.
 */
public interface x0 extends x.Y.x0 {
}
