package app.graph.route;

/**
 * Selects the nodes of a graph by a rectangle.
 */
class SelectionController {
}
