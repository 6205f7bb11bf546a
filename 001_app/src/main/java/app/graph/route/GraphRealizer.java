package app.graph.route;

import java.util.HashMap;
import java.util.Map;

import x.util.Style;

/**
 * Keeps a view graph in step with a model graph: the nodes an acceptor takes get a counterpart
 * in the view, and the model's edges among them get counterparts too.
 */
class GraphRealizer {
   private final Map counterparts = new HashMap();
   private final Map styles = new HashMap();
   private final Map acceptors = new HashMap();

   void realize(app.core.Graph model, Layouter view, NodeAcceptor acceptor) {
      GraphAcceptFilter filter = new GraphAcceptFilter(acceptor, view);
      for (app.core.NodeIterator it = model.nodes(); it.valid(); it.next()) {
         if (filter.accept(it.node())) {
            counterparts.put(it.node(), view.createNode());
         }
      }
      for (app.core.NodeIterator it = model.nodes(); it.valid(); it.next()) {
         if (counterparts.containsKey(it.node())) {
            new ChildEdgeRealizer(this, view, it.node()).realize(view);
         }
      }
   }

   void setStyle(x.graph.Graph view, Style style) {
      styles.put(view, style);
   }

   void setAcceptor(x.graph.Graph view, ChangeAcceptor acceptor) {
      acceptors.put(view, acceptor);
   }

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
      app.core.NodeLink view = (app.core.NodeLink) (config.containsKey(edge) ? config.get(edge) : outer.counterparts.get(edge));
      return view != null && view.getSource().getGraph() == graph ? view : null;
   }

   /**
    * The counterpart of the model node in the graph, from the realizer's config first, or null.
    */
   static x.graph.Node nodeOf(GraphRealizer outer, Map config, x.graph.Node node, x.graph.Graph graph) {
      app.core.Node view = (app.core.Node) (config.containsKey(node) ? config.get(node) : outer.counterparts.get(node));
      return view != null && view.getGraph() == graph ? view : null;
   }
}
