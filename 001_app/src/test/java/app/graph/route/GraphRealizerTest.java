/*
 * Checks how GraphRealizer mirrors model edges into a view graph. Model nodes a and b are recorded
 * against view nodes va and vb, while c has no view counterpart. Realizers add, redirect or remove
 * view edges as model edges change, and RealizerDelegate copies style onto view edges and honours
 * a ChangeAcceptor.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import app.core.Graph;
import app.core.Node;
import app.core.NodeLink;
import x.util.Style;

class GraphRealizerTest {
   final Graph model = new Graph();
   final Node a = model.createNode(), b = model.createNode(), c = model.createNode();
   final NodeLink ab = model.createEdge(a, b);
   final Layouter view = new Layouter();
   final Node va = view.createNode(), vb = view.createNode();
   final GraphRealizer realizer = new GraphRealizer();

   GraphRealizerTest() {
      GraphRealizer.record(realizer, a, va);
      GraphRealizer.record(realizer, b, vb);
   }

   @Test
   void viewEdgesFollowModelEdges() {
      // c has no view node, so realizing a's edges creates only the view edge from va to vb.
      model.createEdge(a, c);
      new ChildEdgeRealizer(realizer, view, a).realize(view);
      NodeLink vab = va.firstOutLink();
      assertSame(vb, vab.getTarget());
      assertNull(vab.nextOutLink());

      // Reversing ab in the model must redirect the existing view edge rather than create a new
      // one.
      model.setEndpoints(ab, b, a);
      new EdgeLabelRealizer(realizer, view, b).realize(view);
      assertSame(vb, vab.getSource());
      assertSame(va, vab.getTarget());

      // Once ab ends at c, which has no view node, the forwarder removes the view edge.
      model.setEndpoints(ab, b, c);
      new RemovalForwarder(new VisitorHost(view)).handle(new EdgeLabelRealizer(realizer, view, b));
      assertNull(vb.firstOutLink());
   }

   @Test
   void styleColoursAndAcceptorKeepsOut() {
      Style style = new Style();
      style.put("lineColor", Color.red);
      Map config = new HashMap();
      new RealizerDelegate(realizer, style, null).realize(config, a.edges(), view, null);
      // config maps each model edge to the view edge created for it.
      NodeLink vab = (NodeLink) config.get(ab);
      assertEquals(Color.red, ((ConfigurableRealizer) view.getRealizer(vab)).getLineColor());

      // Refuses every link insertion, so realizing a's edges puts nothing into kept.
      ChangeAcceptor none = new ChangeAcceptor() {
         public boolean acceptInsertion(x.graph.Node n) { return true; }
         public boolean acceptInsertion(x.graph.NodeLink l) { return false; }
         public boolean acceptRemoval(x.graph.Node n) { return true; }
         public boolean acceptRemoval(x.graph.NodeLink l) { return true; }
         public boolean acceptRetention(x.graph.Node n) { return true; }
         public boolean acceptRetention(x.graph.NodeLink l) { return true; }
      };
      Map kept = new HashMap();
      new RealizerDelegate(new GraphRealizer(), null, none).realize(kept, a.edges(), view, null);
      assertTrue(kept.isEmpty());
   }
}
