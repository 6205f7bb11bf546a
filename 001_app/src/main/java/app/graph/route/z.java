package app.graph.route;

/**
 * The shape decorator of a realizer configuration.
 */
public interface z extends x.Y.z {
}
