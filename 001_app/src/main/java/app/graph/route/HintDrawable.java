package app.graph.route;

/**
 * A guide shown while a point is moved.
 */
interface HintDrawable {
}
