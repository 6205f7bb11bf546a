package app.graph.route;

/**
 * The bend handler every edge configuration starts with.
 */
final class DefaultBendHandler implements Ei {
}
