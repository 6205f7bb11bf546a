// Stand-in for the graph library's shape decorator type, the key under which a configuration holds its shape decorator.
package x.Y;

public interface z {
}
