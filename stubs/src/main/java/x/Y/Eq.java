// Stand-in for the graph library's edge label model type, the key under which a configuration holds its edge label model.
package x.Y;

public interface Eq {
}
