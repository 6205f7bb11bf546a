package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import app.core.Graph;
import app.core.Node;
import app.core.NodeLink;
import x.util.Style;

class GraphRealizerTest {
   @Test
   void viewFollowsModel() {
      Graph model = new Graph();
      Node a = model.createNode(), b = model.createNode(), c = model.createNode(), d = model.createNode();
      NodeLink ab = model.createEdge(a, b);
      model.createEdge(b, c);
      Layouter view = new Layouter();
      Style style = new Style();
      style.put("lineColor", Color.red);
      GraphRealizer realizer = new GraphRealizer();
      realizer.setStyle(view, style);
      realizer.realize(model, view, (layouter, node) -> node != c);

      Node va = view.nodes().node();
      NodeLink vab = va.firstOutLink();
      assertNotNull(vab);
      assertNull(vab.nextOutLink());
      assertEquals(Color.red, ((ConfigurableRealizer) view.getRealizer(vab)).getLineColor());

      model.setEndpoints(ab, a, d);
      new EdgeLabelRealizer(realizer, view, a).realize(view);
      assertSame(GraphRealizer.nodeOf(realizer, new java.util.HashMap(), d, view), vab.getTarget());

      model.setEndpoints(ab, a, c);
      new RemovalForwarder(new VisitorHost(view)).handle(new EdgeLabelRealizer(realizer, view, a));
      assertNull(va.firstOutLink());
   }

   @Test
   void acceptorKeepsEdgesOut() {
      Graph model = new Graph();
      Node a = model.createNode(), b = model.createNode();
      model.createEdge(a, b);
      Layouter view = new Layouter();
      GraphRealizer realizer = new GraphRealizer();
      realizer.setAcceptor(view, new ChangeAcceptor() {
         public boolean acceptInsertion(x.graph.Node n) { return true; }
         public boolean acceptInsertion(x.graph.NodeLink l) { return false; }
         public boolean acceptRemoval(x.graph.Node n) { return true; }
         public boolean acceptRemoval(x.graph.NodeLink l) { return true; }
         public boolean acceptRetention(x.graph.Node n) { return true; }
         public boolean acceptRetention(x.graph.NodeLink l) { return true; }
      });
      realizer.realize(model, view, (layouter, node) -> true);
      assertNull(view.nodes().node().firstOutLink());
   }
}
