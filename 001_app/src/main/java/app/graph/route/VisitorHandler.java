package app.graph.route;

/**
 * Takes visitors.
 */
interface VisitorHandler {
}
