// Stand-in for the graph library's style provider type, the key under which a configuration holds its style provider.
package x.Y;

public interface fV {
}
