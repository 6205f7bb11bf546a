// Stand-in for the graph library's arrow model type, the key under which a configuration holds its arrow model.
package x.Y;

public interface xh {
}
