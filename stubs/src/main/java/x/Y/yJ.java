// Stand-in for the graph library's hit tester type, the key under which a configuration holds its hit tester.
package x.Y;

public interface yJ {
}
