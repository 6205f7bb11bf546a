package app.graph.base;

import java.util.List;

/**
 * A cursor over a fixed list of links, answering to all three spellings the callers use:
 * toFirst/isValid/current/next, ok/link and hasNext.
 */
public class LinkCursor implements x.graph.LinkCursor, x.graph.EdgeCursor {
   private final List links;
   private int pos;

   /**
    * The list is held as given. Node.edges hands in a copy.
    */
   public LinkCursor(List links) {
      this.links = links;
   }

   /**
    * A new cursor already stands at the first link; this rewinds.
    */
   public void toFirst() {
      pos = 0;
   }

   public boolean isValid() {
      return pos < links.size();
   }

   public NodeLink current() {
      return (NodeLink) links.get(pos);
   }

   public void next() {
      pos++;
   }

   public boolean ok() {
      return isValid();
   }

   public NodeLink link() {
      return current();
   }

   /**
    * True while current() has a link at pos, not whether one follows it.
    */
   public boolean hasNext() {
      return isValid();
   }
}
