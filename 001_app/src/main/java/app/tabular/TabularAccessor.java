/*
 * Adapts TableNode objects and Box values to the Accessor interface by casting each untyped node
 * argument to TableNode and reading or writing its coordinates, box, index and children. The
 * vertical range comes from the Rectangle2D given at construction. Elements and their boxes come
 * from the ElementSource, and edge measuring is handed to the supplied Layouter.
 */
package app.tabular;

import java.awt.geom.Rectangle2D;
import java.util.Collection;

import app.geom.Box;
import app.graph.route.Layouter;
import app.layout.Edge;

final class TabularAccessor implements Accessor
{
  private final Rectangle2D bounds;
  private final ElementSource source;

  TabularAccessor(Rectangle2D bounds, ElementSource source)
  {
    this.bounds = bounds;
    this.source = source;
  }

  /**
   * Any argument that is not a TableNode makes the cast throw a ClassCastException.
   */
  public double getNodeX(Object node)
  {
    return ((TableNode)node).getX();
  }

  public void setNodeX(Object node, double x)
  {
    ((TableNode)node).setX(x);
  }

  public double getNodeY(Object node)
  {
    return ((TableNode)node).getY();
  }

  public Box getNodeBox(Object node)
  {
    return ((TableNode)node).getBox();
  }

  public int getNodeIndex(Object node)
  {
    return ((TableNode)node).getIndex();
  }

  public Collection getNodeChildren(Object node)
  {
    return ((TableNode)node).getChildren();
  }

  public Box createBox(double left, double right)
  {
    // Left and right become the first and third constructor arguments, with 0 for the other two,
    // so createBox(3, 8) builds new Box(3, 0, 8, 0).
    return new Box(left, 0d, right, 0d);
  }

  public double getBoxX(Box box)
  {
    return box.x;
  }

  public double getBoxY(Box box)
  {
    return box.y;
  }

  public double getBoxLeft(Box box)
  {
    return box.left;
  }

  public double getBoxRight(Box box)
  {
    return box.right;
  }

  public double getMinY()
  {
    return this.bounds.getY();
  }

  public double getMaxY()
  {
    return this.bounds.getMaxY();
  }

  public double routeEdge(Layouter layouter, Edge e)
  {
    return layouter.measureEdge(e);
  }

  public Collection getElements()
  {
    return this.source.elements;
  }

  public Box getElementBox(Object e)
  {
    return (Box)this.source.boxes.get(e);
  }
}
