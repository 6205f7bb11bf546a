package app.graph.route;

import java.util.HashMap;
import java.util.Map;

import x.util.Style;

/**
 * Keeps a view graph in step with a model graph: the counterparts of model nodes and edges, and
 * the style and acceptor of each view graph.
 */
class GraphRealizer {
   /**
    * Model element to view element. A later record for the same model element replaces the earlier
    * one.
    */
   private final Map counterparts = new HashMap();
   private final Map styles = new HashMap();
   private final Map acceptors = new HashMap();
   static Style styleOf(GraphRealizer outer, x.graph.Graph graph) {
      return (Style) outer.styles.get(graph);
   }

   static ChangeAcceptor acceptorOf(GraphRealizer outer, x.graph.Graph graph) {
      return (ChangeAcceptor) outer.acceptors.get(graph);
   }

   static void record(GraphRealizer outer, Object model, Object view) {
      outer.counterparts.put(model, view);
   }

   /**
    * The counterpart of the model edge in the graph, from the realizer's config first, or null.
    */
   static x.graph.NodeLink edgeOf(GraphRealizer outer, Map config, x.graph.NodeLink edge, x.graph.Graph graph) {
      // containsKey, not a null check, so a null entry in config hides the shared counterpart.
      app.core.NodeLink view = (app.core.NodeLink) (config.containsKey(edge) ? config.get(edge) : outer.counterparts.get(edge));
      // A counterpart in another graph counts as absent, and so does a link whose source has been
      // removed.
      return view != null && view.getSource().getGraph() == graph ? view : null;
   }

   /**
    * The counterpart of the model node in the graph, from the realizer's config first, or null.
    */
   static x.graph.Node nodeOf(GraphRealizer outer, Map config, x.graph.Node node, x.graph.Graph graph) {
      // A node that is removed or belongs to another graph counts as absent.
      app.core.Node view = (app.core.Node) (config.containsKey(node) ? config.get(node) : outer.counterparts.get(node));
      return view != null && view.getGraph() == graph ? view : null;
   }
}
