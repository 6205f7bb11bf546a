// Stand-in for the graph library's painter factory type, the key under which a configuration holds its painter factory.
package x.Y;

public interface rJ {
}
