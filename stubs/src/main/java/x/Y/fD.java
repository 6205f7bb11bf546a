// Stand-in for the graph library's applier type, the key under which a configuration holds its applier.
package x.Y;

public interface fD {
}
