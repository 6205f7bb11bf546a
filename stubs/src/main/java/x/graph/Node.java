// Stand-in for the graph library's node: its index in its graph and cursors over its outgoing links.
package x.graph;

public interface Node {
  int index();

  LinkCursor links();

  EdgeCursor edges();
}
