/*
 * Tests running a layout and applying its result. A ProgressTask runs the layout, moves nodes to
 * the computed centres, then reports the result and finally signals completion. Layouts.apply is
 * checked on a two node graph tree.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.core.Node;
import app.graph.tree.GraphTreeModel;

class LayoutRunnerTest {
   @Test
   void resultIsAppliedThenReported() {
      Layouter graph = new Layouter();
      Node a = graph.createNode();
      List events = new ArrayList();
      LayoutData data = new LayoutData();
      data.centers.put(a, new Point2D.Double(100, 50));
      // Records the graph it runs on and returns fixed data placing a at (100, 50).
      LayoutConfig layout = g -> {
         events.add(g);
         return data;
      };
      new ProgressTask(new LayoutRunner(), new ViewContext(graph), layout, graph, false,
         result -> events.add(result.getLayoutData()), () -> events.add("done")).run();
      assertEquals(100, graph.getCanvasPoint(a).getCenterX());
      assertEquals(50, graph.getCanvasPoint(a).getCenterY());
      // Order matters: the layout runs first, then the result callback, then the completion
      // callback.
      assertEquals(List.of(graph, data, "done"), events);
   }

   @Test
   void layoutsPlaceNodesAndVisitTheirGraphs() {
      Layouter root = new Layouter();
      Node a = root.createNode(), b = root.createNode();
      GraphTreeModel tree = new GraphTreeModel(root);
      root.getCanvasPoint(a).setCenter(0, 0);
      root.getCanvasPoint(b).setCenter(100, 0);

      List collected = new ArrayList();
      Layouts.apply(tree, List.of(a, b), (byte) 1, 40, false, Layouts.ofCollection(collected));
      // Nodes 100 apart around midpoint 50 end up 40 apart on that same midpoint, at 30 and 70.
      assertEquals(30, root.getCanvasPoint(a).getCenterX());
      assertEquals(70, root.getCanvasPoint(b).getCenterX());
      assertEquals(List.of(a, b), collected);

      // ofPair receives the same list twice, and a second pass with mode 0, value 10 and the flag
      // set moves a to 60.
      Layouts.apply(tree, List.of(a, b), (byte) 0, 10, true, Layouts.ofPair(collected, collected));
      assertEquals(60, root.getCanvasPoint(a).getCenterX());
   }
}
