// Stand-in for the graph library's intersection test type, the key under which a configuration holds its intersection test.
package x.Y;

public interface YH {
}
