// Stand-in for the graph library's link cursor, spelled toFirst/ok/link/next.
package x.graph;

public interface LinkCursor {
  void toFirst();

  boolean ok();

  NodeLink link();

  void next();
}
