/*
 * Graph visitor that visits a graph, accepts or rejects one, and supplies a follow-up visitor.
 */
package app.graph.route;

interface NodeVisitor {
   void visit(x.graph.Graph graph);

   boolean accept(x.graph.Graph graph);

   NodeVisitor next(x.graph.Graph graph);
}
