// Stand-in for the graph library's edge model type, the key under which a configuration holds its edge model.
package x.Y;

public interface dx {
}
