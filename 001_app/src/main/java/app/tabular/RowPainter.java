/*
 * Draws a table row's outline as a closed path on a Graphics2D, combining the row's bounds from
 * NodeUtil with the per-row geometry in RowInfo. The row at position 0 of a TableGroup gets an
 * outline ending in a pointed tip, and every other row gets a rectangle. The GeneralPath held by
 * RowInfo is reset and reused on each call.
 */
package app.tabular;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.List;

import app.graph.route.CanvasPoint;

final class RowPainter extends BasePainter
{
  RowPainter()
  {
  }

  void paintRow(CanvasPoint row, Graphics2D g, boolean select)
  {
    RowInfo info = getRowInfo(row);

    Rectangle2D rowBounds = NodeUtil.getBounds(row);
    GeneralPath path = info.path;
    path.reset();
    double x1 = rowBounds.getX();
    double x0 = info.x;
    double y0;
    double y1;
    // The last row of a TableGroup takes its bottom edge from info.y; any other row uses the
    // bottom of its bounds.
    if(isLastRow(row))
    {
      y0 = info.y;
    }
    else
    {
      y0 = rowBounds.getY() + rowBounds.getHeight();
    }

    if(isFirstRow(row))
    {
      y1 = info.top;

      // the first row's outline ends in a pointed tip
      path.moveTo((float)x0, (float)y0);
      path.lineTo((float)x1, (float)y0);
      path.lineTo((float)x1, (float)y1);
      path.lineTo((float)x0, (float)y1);
      // The tip sits info.width right of x0, halfway down the row: with y1 = 10 and height = 20 it
      // lands at y = 20, and the path then returns to x0 at y = 30.
      path.lineTo((float)(x0 + info.width), (float)(y1 + info.height * 0.5d));
      path.lineTo((float)x0, (float)(y1 + info.height));

      path.closePath();

      g.draw(path);
    }
    else
    {
      y1 = rowBounds.getY();
      path.moveTo((float)x0, (float)y0);
      path.lineTo((float)x1, (float)y0);
      path.lineTo((float)x1, (float)y1);
      path.lineTo((float)x0, (float)y1);
      path.closePath();
      g.draw(path);
    }
  }

  RowStyle getRowStyle(CanvasPoint node)
  {
    // the style key depends on the selection state of the table node
    String name = NodeUtil.getTableNode(node).isSelected() ?
        "y.view.tabular.TableNodePainter.ROW_SELECTION_STYLE" : "y.view.tabular.TableNodePainter.ROW_STYLE";
    return NodeUtil.getStyle(node, name);
  }

  private static boolean isFirstRow(CanvasPoint node)
  {
    TableNode n = NodeUtil.getTableNode(node);
    // The first row is found by getPosition, while isLastRow uses the row's index in its
    // container's list.
    return n.getContainer() instanceof TableGroup && n.getPosition() == 0;
  }

  private static boolean isLastRow(CanvasPoint node)
  {
    TableNode n = NodeUtil.getTableNode(node);
    RowContainer c = n.getContainer();
		List l = c.getRows();
    // For an empty row list, indexOf gives -1, which equals size - 1, so the test passes.
    return c instanceof TableGroup && l.indexOf(n) == l.size() - 1;
  }

}
