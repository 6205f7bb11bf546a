package app.graph.route;

/**
 * The context of a port intersection test.
 */
public interface PortContext {
}
