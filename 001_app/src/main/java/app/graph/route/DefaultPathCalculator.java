package app.graph.route;

/**
 * The path calculator every edge configuration starts with.
 */
final class DefaultPathCalculator implements fl {
}
