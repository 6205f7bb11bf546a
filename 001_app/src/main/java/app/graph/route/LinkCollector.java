package app.graph.route;

/**
 * The neighbourhood walk that also follows flagged links into nodes already reached.
 */
final class LinkCollector extends ConnectionHighlighter {
   LinkCollector(app.core.Graph graph, app.core.Node root) {
      super(graph, root);
   }

   static app.core.Node rootNodeOf(LinkCollector collector) {
      return focusNode(collector);
   }

   /**
    * Queues the link with the pending ones; nothing here checks whether it was queued before.
    */
   void enqueue(x.graph.NodeLink link) {
      pending.add(link);
   }
}
