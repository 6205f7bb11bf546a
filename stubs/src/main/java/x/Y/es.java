// Stand-in for the graph library's handle hit tester type, the key under which a configuration holds its handle hit tester.
package x.Y;

public interface es {
}
