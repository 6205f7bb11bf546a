// Stand-in for the graph library's edge realizer: the type of every edge's drawing.
package x.Y;

public interface EdgeRealizer {
}
