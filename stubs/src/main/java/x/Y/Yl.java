// Stand-in for the graph library's fill model type, the key under which a configuration holds its fill model.
package x.Y;

public interface Yl {
}
