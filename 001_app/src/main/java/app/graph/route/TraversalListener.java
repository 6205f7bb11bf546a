package app.graph.route;

/**
 * Follows a walk through a graph depth by depth.
 */
interface TraversalListener {
   void beginStep(int depth);

   boolean shouldContinue(int depth);

   void afterStep(x.graph.Node node, x.graph.NodeLink link, x.graph.Node target, int depth);

   /**
    * Whether the walk goes on from the target.
    */
   boolean collectTarget(x.graph.Node node, x.graph.NodeLink link, x.graph.Node target, int depth);

   void collect(x.graph.Node node);
}
