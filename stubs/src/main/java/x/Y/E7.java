// Stand-in for the graph library's contains test type, the key under which a configuration holds its contains test.
package x.Y;

public interface E7 {
}
