// Stand-in for the graph library's shape model type, the key under which a configuration holds its shape model.
package x.Y;

public interface G {
}
