/*
 * Tests the link walkers that queue a node's links into their owner's pending queue, skipping
 * links by the owner's marked bits.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import app.core.Graph;
import app.core.Node;
import app.core.NodeLink;

class NeighbourhoodWalkTest {
   @Test
   void linksAreFedWhilePendingIsEmptySkippingLoopsMarkedAndSelected() {
      Graph graph = new Graph();
      Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode();
      graph.createEdge(a, a);
      NodeLink ab = graph.createEdge(a, b);
      graph.createEdge(a, c);
      graph.createEdge(a, d);
      ConnectionHighlighter owner = new ConnectionHighlighter(graph, b);
      owner.marked.set(b.index());
      owner.marked.set(c.index());
      ConnectedNodeIterator job = new ConnectedNodeIterator(owner, d, a);
      // Only ab is queued: the loop, ac to marked c and ad to d are skipped. The call reports
      // false after queuing ab.
      assertFalse(job.hasMore());
      assertEquals(List.of(ab), List.copyOf(owner.pending));
      owner.pending.clear();
      // After pending is cleared, the call returns true and queues nothing more.
      assertTrue(job.hasMore());
      assertTrue(owner.pending.isEmpty());
   }

   @Test
   void collectorSkipsMarkedNodesButTheRoot() {
      Graph graph = new Graph();
      Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode();
      graph.createEdge(a, b);
      NodeLink aa = graph.createEdge(a, a);
      NodeLink ac = graph.createEdge(a, c);
      LinkCollector owner = new LinkCollector(graph, a);
      owner.marked.set(a.index());
      owner.marked.set(b.index());
      FilteredIterator step = new FilteredIterator(owner, a);
      // Each call queues one link, the loop aa first. ab is never queued because b is marked,
      // while the root a being marked does not block it.
      assertFalse(step.advance());
      assertEquals(List.of(aa), List.copyOf(owner.pending));
      owner.pending.clear();
      assertTrue(step.advance());
      assertEquals(List.of(ac), List.copyOf(owner.pending));
   }
}
