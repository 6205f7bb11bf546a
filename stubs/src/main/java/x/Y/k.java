// Stand-in for the graph library's port calculator type, the key under which a configuration holds its port calculator.
package x.Y;

public interface k {
}
