// Stand-in for the graph library's path calculator type, the key under which a configuration holds its path calculator.
package x.Y;

public interface fl {
}
