// Stand-in for the graph library's painting factory type, the key under which a configuration holds its painting factory.
package x.Y;

public interface yL {
}
