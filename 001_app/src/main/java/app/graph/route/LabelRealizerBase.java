package app.graph.route;

/**
 * An edge realizer that edges can be attached to.
 */
abstract class LabelRealizerBase extends EdgeRealizerBase {
   LabelRealizerBase(x.graph.Graph virtual) {
      super(virtual);
   }

   LabelRealizerBase(x.graph.Graph virtual, x.graph.Node source) {
      super(virtual, source);
   }

   /**
    * The edge counts as realized here; a realizer without a source takes the edge's source node
    * as its source.
    */
   void attach(x.graph.NodeLink edge) {
      // Maps the edge to itself, so edgeOf finds the edge itself for its own graph.
      config.put(edge, edge);
      // The first attached edge fixes the source. Later edges do not change it.
      if (source == null) {
         source = edge.source();
      }
   }
}
