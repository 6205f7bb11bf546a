package app.graph.route;

/**
 * The hit tester of a realizer configuration.
 */
public interface yJ extends x.Y.yJ {
}
