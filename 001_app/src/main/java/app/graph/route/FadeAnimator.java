package app.graph.route;

/**
 * Plays transitions.
 */
class FadeAnimator {
}
