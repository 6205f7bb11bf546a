package app.graph.route;

/**
 * The owner of a drawn edge path.
 */
public interface PathOwner {
}
