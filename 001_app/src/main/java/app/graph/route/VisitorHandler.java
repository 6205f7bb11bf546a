package app.graph.route;

/**
 * Takes visitors.
 */
interface VisitorHandler {
   void handle(NodeVisitor visitor);
}
