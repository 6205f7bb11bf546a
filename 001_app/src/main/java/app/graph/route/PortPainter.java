package app.graph.route;

/**
 * Paints ports.
 */
public interface PortPainter {
}
