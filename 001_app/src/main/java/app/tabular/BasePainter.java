package app.tabular;

import app.graph.route.CanvasPoint;

/**
 * Works out where row outlines go. A row of a group reaches from the group's left edge; any other
 * row from a header column left of itself.
 */
class BasePainter
{
  static final double HEADER_WIDTH = 20;
  static final double TIP_WIDTH = 8;

  private final RowInfo info = new RowInfo();

  /**
   * Returns the same RowInfo each time, so a caller must read it before the next call.
   */
  RowInfo getRowInfo(CanvasPoint row)
  {
    TableNode node = NodeUtil.getTableNode(row);
    RowContainer container = node.getContainer();
    CanvasPoint outer = container instanceof TableGroup ? (CanvasPoint) container : row;
    // An empty group falls back to the row itself as its first row.
    CanvasPoint first = container instanceof TableGroup && !container.getRows().isEmpty() ?
        (CanvasPoint) container.getRows().get(0) : row;
    // A plain row gets a header column to its left. Example: a row at x 100 gives 80.
    info.x = outer == row ? row.getX() - HEADER_WIDTH : outer.getX();
    info.y = outer.getY() + outer.getHeight();
    info.top = first.getY();
    info.height = first.getHeight();
    info.width = TIP_WIDTH;
    return info;
  }
}
