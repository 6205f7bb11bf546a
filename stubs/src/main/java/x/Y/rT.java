// Stand-in for the graph library's node model type, the key under which a configuration holds its node model.
package x.Y;

public interface rT {
}
