package graphml.realizers.serializers;

import org.w3c.dom.Node;

import app.graph.route.ConfigurableRealizer;
import x.r.Y.input.ParseContext;

/**
 * Reads what a realizer's element says about the realizer itself; looked up in the parse context
 * under this type.
 */
interface RealizerNodeParser {
  /**
   * BaseEdgeSerializer.readItem calls this before it applies the configuration attribute.
   */
  void parseNode(ConfigurableRealizer node, Node dataNode, ParseContext reader);
}
