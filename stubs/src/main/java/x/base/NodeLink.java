// Stand-in for the graph library's edge.
package x.base;

public interface NodeLink {
}
