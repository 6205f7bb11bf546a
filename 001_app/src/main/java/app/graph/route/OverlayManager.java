package app.graph.route;

/**
 * Lays overlay components over a view.
 */
class OverlayManager {
}
