// Stand-in for the graph library's graph: reconnects and removes its edges.
package x.graph;

public interface Graph {
  void setEndpoints(NodeLink edge, Node source, Node target);

  void removeEdge(NodeLink edge);
}
