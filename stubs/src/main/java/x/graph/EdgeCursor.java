// Stand-in for the graph library's edge cursor, spelled hasNext/current/next.
package x.graph;

public interface EdgeCursor {
  boolean hasNext();

  NodeLink current();

  void next();
}
