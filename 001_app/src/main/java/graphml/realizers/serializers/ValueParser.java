package graphml.realizers.serializers;

import org.w3c.dom.Node;

import x.Y.ValueHolder;
import x.r.Y.input.ParseContext;

/**
 * Reads the content of a node into an item.
 */
public interface ValueParser {


  /**
   * Writes into the given holder; nothing is returned.
   */
  void parse(ValueHolder item, Node yDataNode, ParseContext handler);

}
