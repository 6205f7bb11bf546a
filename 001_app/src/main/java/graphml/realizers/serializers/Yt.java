package graphml.realizers.serializers;

import org.w3c.dom.Node;

import app.graph.route.PortRealizer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;

/**
 * Resolves a configuration name that the realizer rejects while it is read; looked up in the parse
 * context under this type.
 */
public interface Yt {
  /**
   * Called instead of failing; with no resolver registered, reading throws a ParseException naming
   * the configuration.
   */
  void resolveConfiguration(Node dataNode, PortRealizer realizer, ParseContext reader) throws ParseException;
}
