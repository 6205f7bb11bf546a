package app.graph.route;

/**
 * The shape model of a realizer configuration.
 */
public interface G extends x.Y.G {
}
