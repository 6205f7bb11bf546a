package graphml.realizers.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import x.Y.ValueHolder;
import x.r.Y.input.ParseContext;

/**
 * Reads an interval element's min and max attributes as a two-element double array.
 */
final class IntervalParser implements ValueParser {

  boolean accepts(Class type) {
    return type == double[].class;
  }

  public void parse(ValueHolder item, Node yDataNode, ParseContext handler) {
    Element element = (Element)yDataNode;
    // Index 0 is min and index 1 is max. A missing attribute reads as an empty string, which
    // parseDouble rejects with NumberFormatException.
    item.setValue(new double[]{Double.parseDouble(element.getAttribute("min")),
        Double.parseDouble(element.getAttribute("max"))});
  }
}
