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
  private RowContainer container;
  private Box box;
  final Map styles = new HashMap();

  TableNode(int index)
  {
    this.index = index;
  }

  int getIndex()
  {
    return index;
  }

  void setX(double x)
  {
    setLocation(x, getY());
  }

  Box getBox()
  {
    return box;
  }

  void setBox(Box box)
  {
    this.box = box;
  }

  RowContainer getContainer()
  {
    return container;
  }

  int getPosition()
  {
    return container.getRows().indexOf(this);
  }

  Collection getChildren()
  {
    return rows;
  }

  public List getRows()
  {
    return rows;
  }

  void add(TableNode row)
  {
    rows.add(row);
    row.container = this;
  }
}
