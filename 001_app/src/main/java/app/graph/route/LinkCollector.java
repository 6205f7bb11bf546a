package app.graph.route;

/**
 * The neighbourhood walk that also follows flagged links into nodes already reached.
 */
final class LinkCollector extends ConnectionHighlighter {
   LinkCollector(app.core.Graph graph, app.core.Node root, TraversalListener listener, int maxDepth) {
      super(graph, root, null, listener, maxDepth);
   }

   static app.core.Node rootNodeOf(LinkCollector collector) {
      return focusNode(collector);
   }

   void enqueue(x.graph.NodeLink link) {
      pending.add(link);
   }

   Object jobFor(app.core.Node node) {
      return new FilteredIterator(this, node);
   }

   boolean feed(Object job) {
      return ((IncrementalStep) job).advance();
   }
}
