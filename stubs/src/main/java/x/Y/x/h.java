// Stand-in for the graph library's tree handle type, the key under which a configuration holds its tree handle.
package x.Y.x;

public interface h {
}
