// Stand-in for the graph library's configuration item type, the key under which a configuration holds its configuration item.
package x.Y;

public interface EX {
}
