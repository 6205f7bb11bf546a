package app.graph.route;

/**
 * The colours and the locator of ports.
 */
public interface PortStyle {
}
