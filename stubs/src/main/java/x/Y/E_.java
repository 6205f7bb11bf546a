// Stand-in for the graph library's bounds calculator type, the key under which a configuration holds its bounds calculator.
package x.Y;

public interface E_ {
}
