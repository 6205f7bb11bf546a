package app.graph.route;

/**
 * The path calculator of a realizer configuration.
 */
public interface fl extends x.Y.fl {
}
