// Stand-in for the graph library's intersection tester type, the key under which a configuration holds its intersection tester.
package x.Y;

public interface oC {
}
