// Stand-in for the graph library's initializer type, the key under which a configuration holds its initializer.
package x.Y;

public interface yr {
}
