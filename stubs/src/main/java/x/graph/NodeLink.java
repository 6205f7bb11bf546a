// Stand-in for the graph library's edge: its two ends and its flag.
package x.graph;

public interface NodeLink {
  Node source();

  Node target();

  boolean isFlagged();
}
