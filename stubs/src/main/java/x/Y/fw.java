// Stand-in for the graph library's paint style type, the key under which a configuration holds its paint style.
package x.Y;

public interface fw {
}
