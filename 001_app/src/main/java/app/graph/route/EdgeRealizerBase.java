package app.graph.route;

import java.util.HashMap;
import java.util.Map;

/**
 * Realizes the edges of a source node into graphs. As a visitor it realizes each graph it
 * visits, accepts only the graph it was made for, and hands out children for further graphs.
 */
abstract class EdgeRealizerBase implements NodeVisitor {
   final x.graph.Graph virtual;
   /**
    * The counterparts this realizer made or found: model element to view element.
    */
   final Map config = new HashMap();
   /**
    * May be null. LabelRealizerBase.attach fills it from the first attached edge.
    */
   x.graph.Node source;

   EdgeRealizerBase(x.graph.Graph virtual) {
      this.virtual = virtual;
   }

   EdgeRealizerBase(x.graph.Graph virtual, x.graph.Node source) {
      this(virtual);
      this.source = source;
   }

   public abstract void realize(x.graph.Graph graph);

   public abstract NodeVisitor createChild(x.graph.Graph graph);

   public void visit(x.graph.Graph graph) {
      realize(graph);
   }

   public boolean accept(x.graph.Graph graph) {
      // Compared by identity, so only the very graph passed at construction is accepted.
      return graph == virtual;
   }

   public NodeVisitor next(x.graph.Graph graph) {
      // May give null. GraphLayouter then skips the inner graph.
      return createChild(graph);
   }
}
