// Stand-in for the graph library's bend handler type, the key under which a configuration holds its bend handler.
package x.Y;

public interface Ei {
}
