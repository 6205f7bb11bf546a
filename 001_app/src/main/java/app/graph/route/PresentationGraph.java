package app.graph.route;

/**
 * A graph as it is shown, which layouts map to layout graphs.
 */
public interface PresentationGraph {
}
