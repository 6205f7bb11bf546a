package app.graph.route;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

/**
 * Walks the neighbourhood of a focus node breadth-first, up to a depth, along outgoing links. A
 * job per node feeds its links into pending while pending is empty; the walk then takes them one
 * by one. The excluded node, if any, is never entered.
 */
class ConnectionHighlighter {
   final ArrayDeque pending = new ArrayDeque();
   final app.core.Graph graph;
   final app.core.Graph nodeMapping;
   final BitSet marked = new BitSet();
   private final app.core.Node focus;
   private final app.core.Node excluded;
   private final TraversalListener listener;
   private final int maxDepth;

   ConnectionHighlighter(app.core.Graph graph, app.core.Node focus, app.core.Node excluded, TraversalListener listener, int maxDepth) {
      this.graph = graph;
      this.nodeMapping = graph;
      this.focus = focus;
      this.excluded = excluded;
      this.listener = listener;
      this.maxDepth = maxDepth;
   }

   static app.core.Node focusNode(ConnectionHighlighter highlighter) {
      return highlighter.focus;
   }

   void addEdge(app.graph.base.NodeLink link) {
      pending.add(link);
   }

   Object jobFor(app.core.Node node) {
      return new ConnectedNodeIterator(this, excluded, node);
   }

   boolean feed(Object job) {
      return ((IncrementalJob) job).hasMore();
   }

   /**
    * The listener collects the focus node, then sees each fed link; a target it keeps that is not
    * yet marked is marked and walked from at the next depth.
    */
   void walk() {
      marked.set(focus.index());
      listener.collect(focus);
      List level = Collections.singletonList(focus);
      for (int depth = 0; depth < maxDepth && !level.isEmpty(); depth++) {
         listener.beginStep(depth);
         if (!listener.shouldContinue(depth)) {
            return;
         }
         List next = new ArrayList();
         for (Object o : level) {
            app.core.Node node = (app.core.Node) o;
            Object job = jobFor(node);
            boolean done;
            do {
               done = feed(job);
               while (!pending.isEmpty()) {
                  x.graph.NodeLink link = (x.graph.NodeLink) pending.poll();
                  app.core.Node target = graph.mapNode(link.target());
                  if (listener.collectTarget(node, link, target, depth) && !marked.get(target.index())) {
                     marked.set(target.index());
                     next.add(target);
                  }
                  listener.afterStep(node, link, target, depth);
               }
            } while (!done);
         }
         level = next;
      }
   }
}
