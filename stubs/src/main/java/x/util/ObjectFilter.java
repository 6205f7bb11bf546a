// Stand-in for the graph library's object filter.
package x.util;

public interface ObjectFilter {
  boolean accept(Object o);
}
