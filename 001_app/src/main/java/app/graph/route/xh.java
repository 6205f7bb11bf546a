package app.graph.route;

/**
 * The arrow model of a realizer configuration.
 */
public interface xh extends x.Y.xh {
}
