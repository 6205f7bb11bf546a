// Stand-in for the graph library's edit support type, the key under which a configuration holds its edit support.
package x.Y;

public interface e6 {
}
