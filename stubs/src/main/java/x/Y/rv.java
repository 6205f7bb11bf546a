// Stand-in for the graph library's generic node realizer type, which a port realizer is.
package x.Y;

public interface rv {
}
