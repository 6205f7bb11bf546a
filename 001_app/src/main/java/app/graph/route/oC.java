package app.graph.route;

/**
 * The intersection tester of a realizer configuration.
 */
public interface oC extends x.Y.oC {
}
