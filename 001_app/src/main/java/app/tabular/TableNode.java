package app.tabular;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.geom.Box;
import app.graph.route.CanvasPoint;

/**
 * A row of a table: a node drawing that holds rows of its own and sits in a container.
 */
class TableNode extends CanvasPoint implements RowContainer
{
  private final int index;
  private final List rows = new ArrayList();
  private final TableNode container;
  private Box box;
  final Map styles = new HashMap();

  /**
   * The row goes last into the container's rows; a table has no container.
   */
  TableNode(int index, TableNode container)
  {
    this.index = index;
    this.container = container;
    if (container != null) {
      // Creating a row appends it to its container, so the creation order is the row order.
      container.rows.add(this);
    }
  }

  int getIndex()
  {
    return index;
  }

  void setX(double x)
  {
    // Moves only horizontally and keeps y.
    setLocation(x, getY());
  }

  Box getBox()
  {
    return box;
  }

  RowContainer getContainer()
  {
    return container;
  }

  int getPosition()
  {
    // Only a row has a container, so only a row has a position; it is -1 once the row is gone from
    // its container's list.
    return container.getRows().indexOf(this);
  }

  Collection getChildren()
  {
    // getChildren and getRows return the same live list.
    return rows;
  }

  public List getRows()
  {
    return rows;
  }
}
