// Stand-in for the graph library's layout model type, the key under which a configuration holds its layout model.
package x.Y;

public interface x2 {
}
