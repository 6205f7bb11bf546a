package app.graph.route;

/**
 * The handle hit tester of a realizer configuration.
 */
public interface es extends x.Y.es {
}
