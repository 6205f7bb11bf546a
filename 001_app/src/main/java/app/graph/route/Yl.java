package app.graph.route;

/**
 * The fill model of a realizer configuration.
 */
public interface Yl extends x.Y.Yl {
}
