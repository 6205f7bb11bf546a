package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import app.core.Graph;
import app.core.Node;

class NeighbourhoodWalkTest {
   @Test
   void walksOutLinksDepthByDepth() {
      Graph graph = new Graph();
      Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode(), e = graph.createNode();
      graph.createEdge(a, a);
      graph.createEdge(a, b);
      graph.createEdge(b, c);
      graph.createEdge(c, d);
      graph.createEdge(a, e);

      Set reached = new HashSet();
      new ConnectionHighlighter(graph, a, null, new CollectingVisitor(reached), 2).walk();
      assertEquals(Set.of(a, b, c, e), reached);

      reached.clear();
      new ConnectionHighlighter(graph, a, b, new CollectingVisitor(reached), 3).walk();
      assertEquals(Set.of(a, e), reached);
   }

   @Test
   void collectorFollowsFlaggedLinksIntoReachedNodes() {
      Graph graph = new Graph();
      Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
      graph.createEdge(a, b);
      graph.createEdge(a, c);
      app.core.NodeLink bc = graph.createEdge(b, c);
      graph.createEdge(c, a);

      List reached = new ArrayList();
      new LinkCollector(graph, a, new CollectingVisitor(reached), 2).walk();
      assertEquals(List.of(a, b, c, a), reached);

      bc.setFlagged(true);
      reached.clear();
      new LinkCollector(graph, a, new CollectingVisitor(reached), 2).walk();
      assertEquals(List.of(a, b, c, c, a), reached);
   }
}
