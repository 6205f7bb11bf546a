/*
 * Callback contract for reading one DOM node's content into a ContentHolder, using the parse
 * context.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Node;

import x.Y.ContentHolder;
import x.r.Y.input.ParseContext;

public interface ContentParser {
  void parseContent(ContentHolder holder, Node node, ParseContext reader);
}
