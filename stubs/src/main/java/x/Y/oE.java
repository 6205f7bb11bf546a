// Stand-in for the graph library's label provider type, the key under which a configuration holds its label provider.
package x.Y;

public interface oE {
}
