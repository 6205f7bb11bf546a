// Stand-in for the graph library's immutable size.
package x.geom;

public class Extent {
  public final double width;
  public final double height;

  public Extent(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
