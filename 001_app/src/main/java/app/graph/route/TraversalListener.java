package app.graph.route;

/**
 * Follows a walk through a graph depth by depth.
 */
interface TraversalListener {
}
