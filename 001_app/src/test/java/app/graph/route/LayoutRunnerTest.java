package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import app.core.Node;
import app.graph.layout.LayoutResult;
import app.graph.tree.GraphTreeModel;

class LayoutRunnerTest {
   @Test
   void runsAppliesAndReports() {
      Layouter graph = new Layouter();
      Node a = graph.createNode();
      ViewContext context = new ViewContext(graph);
      List events = new ArrayList();
      LayoutRunner runner = new LayoutRunner();
      LayoutConfig config = g -> {
         LayoutData data = new LayoutData();
         data.setCenter(a, 100, 50);
         return new LayoutResult(data);
      };
      assertTrue(runner.run(context, config, result -> events.add(result.getLayoutData()), () -> events.add("done")));
      assertEquals(100, graph.getCanvasPoint(a).getCenterX());
      assertEquals(50, graph.getCanvasPoint(a).getCenterY());
      assertEquals(2, events.size());
      assertEquals("done", events.get(1));

      runner.busy = true;
      assertFalse(runner.run(context, config, null, null));
   }

   @Test
   void layoutsPlaceNodesAndVisitTheirGraphs() {
      Layouter root = new Layouter();
      Node a = root.createNode(), b = root.createNode(), folder = root.createNode();
      Layouter inner = new Layouter();
      Node i = inner.createNode();
      GraphTreeModel tree = new GraphTreeModel(root);
      tree.setInnerGraph(folder, inner);
      root.getCanvasPoint(a).setCenter(0, 0);
      root.getCanvasPoint(b).setCenter(100, 0);

      List collected = new ArrayList();
      Layouts.apply(tree, List.of(a, b, folder), (byte) 1, 40, false, Layouts.ofCollection(collected));
      assertEquals(30, root.getCanvasPoint(a).getCenterX());
      assertEquals(70, root.getCanvasPoint(b).getCenterX());
      assertEquals(List.of(a, b, folder), collected);

      List first = new ArrayList(), rest = new ArrayList();
      Layouts.apply(tree, List.of(a, folder), (byte) 0, 10, true, Layouts.ofMerged(first, rest, 1));
      assertEquals(List.of(a, b, folder), first);
      assertEquals(List.of(i), rest);
   }
}
