/*
 * Steps through the links of one node on behalf of a LinkCollector, sharing its pending queue,
 * marked bits and node mapping. A link is skipped, not enqueued, when its mapped target is marked,
 * is not the owner's root node, and the link is not flagged. Every other link is passed to the
 * owner's enqueue.
 */
package app.graph.route;

import x.graph.LinkCursor;
import x.graph.Node;
import x.graph.NodeLink;

final class FilteredIterator implements IncrementalStep {
   private final LinkCursor cursor;
    private final LinkCollector owner;

   FilteredIterator(LinkCollector owner, Node node) {
      super();
      this.owner = owner;
      this.cursor = node.links();
      // Placing the cursor on the first link at construction lets the first advance start there
      // without a separate setup call.
      this.cursor.toFirst();
   }

   // Enqueues links until the pending collection is no longer empty; returns whether the cursor is exhausted.
   public boolean advance() {
       boolean flag = CanvasPoint.alternateFlow;
       boolean state;

      while(true) {
         if (this.cursor.ok()) {
            // Checked before each link, so a call made while pending already holds work consumes
            // no link.
            state = this.owner.pending.isEmpty();
            if (flag) {
               break;
            }

            if (state) {
               NodeLink link = this.cursor.link();
               Node mapped = this.owner.nodeMapping.mapNode(link.target());
               if (mapped != LinkCollector.rootNodeOf(this.owner) && this.owner.marked.get(mapped.index()) && !link.isFlagged()) {
                  this.cursor.next();
                  if (!flag) {
                     continue;
                  }
               }

               this.owner.enqueue(link);
               this.cursor.next();
               if (!flag) {
                  continue;
               }
            }
         }

         state = this.cursor.ok();
         break;
      }

      // True means the cursor has no links left.
      return !state;
   }
}
