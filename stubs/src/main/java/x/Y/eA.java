// Stand-in for the graph library's text model type, the key under which a configuration holds its text model.
package x.Y;

public interface eA {
}
