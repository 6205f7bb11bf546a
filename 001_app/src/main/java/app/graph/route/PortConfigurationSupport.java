package app.graph.route;

/**
 * Hit-tests and intersects ports.
 */
public interface PortConfigurationSupport {
}
