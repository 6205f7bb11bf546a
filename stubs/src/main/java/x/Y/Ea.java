// Stand-in for the graph library's edge model adapter type, the key under which a configuration holds its edge model adapter.
package x.Y;

public interface Ea {
}
