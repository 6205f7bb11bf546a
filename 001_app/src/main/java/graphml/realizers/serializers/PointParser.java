/*
 * Turns x and y attributes into a Point2D.Double; PathParser reuses readPoint for each point.
 */
package graphml.realizers.serializers;

import java.awt.geom.Point2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import x.Y.ValueHolder;
import x.r.Y.input.ParseContext;

/**
 * Reads a point element's x and y attributes as a Point2D.
 */
final class PointParser implements ValueParser {

  boolean accepts(Class type) {
    // Accepts Point2D and Point2D.Double; null is refused.
    return type != null && Point2D.class.isAssignableFrom(type) && type.isAssignableFrom(Point2D.Double.class);
  }

  public void parse(ValueHolder item, Node yDataNode, ParseContext handler) {
    item.setValue(readPoint((Element)yDataNode));
  }

  static Point2D readPoint(Element element) {
    // A missing attribute reads as an empty string, which parseDouble rejects with
    // NumberFormatException.
    return new Point2D.Double(Double.parseDouble(element.getAttribute("x")),
        Double.parseDouble(element.getAttribute("y")));
  }
}
