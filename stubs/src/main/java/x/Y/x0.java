// Stand-in for the graph library's selection painter type, the key under which a configuration holds its selection painter.
package x.Y;

public interface x0 {
}
