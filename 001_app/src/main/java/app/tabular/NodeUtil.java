/*
 * Static helpers that read a node drawing's bounds, its row view and its named row styles.
 */
package app.tabular;

import java.awt.geom.Rectangle2D;

import app.graph.route.CanvasPoint;

/**
 * Access to the table side of node drawings.
 */
final class NodeUtil
{
  private NodeUtil()
  {
  }

  static Rectangle2D getBounds(CanvasPoint node)
  {
    return new Rectangle2D.Double(node.getX(), node.getY(), node.getWidth(), node.getHeight());
  }

  static TableNode getTableNode(CanvasPoint node)
  {
    // Throws ClassCastException for a drawing that is not a TableNode; getStyle fails the same
    // way.
    return (TableNode) node;
  }

  static RowStyle getStyle(CanvasPoint node, String name)
  {
    return (RowStyle) getTableNode(node).styles.get(name);
  }
}
