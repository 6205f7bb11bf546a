// Stand-in for the graph library's path drawer type, the key under which a configuration holds its path drawer.
package x.Y;

public interface Y3 {
}
