/*
 * Builds a GeneralPath from a path element's children, reading each point through PointParser.
 */
package graphml.realizers.serializers;

import java.awt.geom.GeneralPath;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import x.Y.ValueHolder;
import x.r.Y.input.ParseContext;

/**
 * Reads a path element's point children as a polyline through them.
 */
final class PathParser implements ValueParser {

  boolean accepts(Class type) {
    // Accepts only Path2D types that a GeneralPath can be assigned to, such as Path2D,
    // Path2D.Float or GeneralPath; null is refused.
    return type != null && Path2D.class.isAssignableFrom(type) && type.isAssignableFrom(GeneralPath.class);
  }

  public void parse(ValueHolder item, Node yDataNode, ParseContext handler) {
    GeneralPath path = new GeneralPath();
    for (Node child = yDataNode.getFirstChild(); child != null; child = child.getNextSibling()) {
      // Text and comment children are skipped; any element child is read as a point whatever its
      // name.
      if (child.getNodeType() == Node.ELEMENT_NODE) {
        Point2D point = PointParser.readPoint((Element)child);
        // No current point yet means the first point starts the path; with no point elements the
        // path stays empty.
        if (path.getCurrentPoint() == null) {
          path.moveTo(point.getX(), point.getY());
        } else {
          path.lineTo(point.getX(), point.getY());
        }
      }
    }
    item.setValue(path);
  }
}
