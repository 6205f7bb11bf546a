package app.graph.route;

import java.awt.Color;
import java.util.Map;

import x.util.Style;

/**
 * Gives model edges their counterparts in a view graph.
 */
class RealizerDelegate {
   private final GraphRealizer outer;
   private final Style style;
   private final ChangeAcceptor acceptor;

   RealizerDelegate(GraphRealizer outer, Style style, ChangeAcceptor acceptor) {
      this.outer = outer;
      this.style = style;
      this.acceptor = acceptor;
   }

   /**
    * Each edge that the acceptor (if any) lets in, that has no counterpart yet and does not lead to
    * the child's source, which the child realizes, gets one between the counterparts of its ends.
    * A style's "lineColor" colours the new edges' drawings.
    */
   void realize(Map config, x.graph.EdgeCursor edges, x.graph.Graph graph, x.graph.Node childSource) {
      for (; edges.hasNext(); edges.next()) {
         x.graph.NodeLink edge = edges.current();
         // Skips edges into the child's source, edges the acceptor rejects (only asked when set),
         // and edges that already have a counterpart, so realizing again adds no duplicates.
         if (edge.target() == childSource || acceptor != null && !acceptor.acceptInsertion(edge)
               || GraphRealizer.edgeOf(outer, config, edge, graph) != null) {
            continue;
         }
         x.graph.Node source = GraphRealizer.nodeOf(outer, config, edge.source(), graph);
         x.graph.Node target = GraphRealizer.nodeOf(outer, config, edge.target(), graph);
         // An end without a counterpart leaves the edge out and unrecorded, so a later call tries
         // it again.
         if (source != null && target != null) {
            app.core.NodeLink view = ((app.core.Graph) graph).createEdge((app.core.Node) source, (app.core.Node) target);
            // Recorded in config and with the outer realizer before the edge is styled.
            config.put(edge, view);
            GraphRealizer.record(outer, edge, view);
            // Colouring needs a Layouter, since it keeps the edge drawings; in other graphs the
            // new edges stay plain.
            if (style != null && style.get("lineColor") != null && graph instanceof Layouter) {
               ((ConfigurableRealizer) ((Layouter) graph).getRealizer(view)).setLineColor((Color) style.get("lineColor"));
            }
         }
      }
   }
}
