// Stand-in for the graph library's line model type, the key under which a configuration holds its line model.
package x.Y;

public interface xZ {
}
