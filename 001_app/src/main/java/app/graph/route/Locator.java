package app.graph.route;

/**
 * Places a port on its node.
 */
public interface Locator {
}
