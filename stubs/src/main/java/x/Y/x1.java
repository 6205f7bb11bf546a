// Stand-in for the graph library's handle painter type, the key under which a configuration holds its handle painter.
package x.Y;

public interface x1 {
}
