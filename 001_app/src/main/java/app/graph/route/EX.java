package app.graph.route;

/**
 * The configuration item of a realizer configuration.
 */
public interface EX extends x.Y.EX {
}
