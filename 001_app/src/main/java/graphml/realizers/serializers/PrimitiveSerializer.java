/*
 * Base for serializers of primitive values, each stored as one element with text content in a
 * fixed namespace. serialize wraps the text from formatValue in the element. deserialize answers
 * only events whose node matches the element name and namespace, and parseValue checks the
 * element's children before handing its text to convert.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Node;

import x.r.Y.input.DeserializationEvent;
import x.r.Y.input.Deserializer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.TypedSerializer;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

abstract class PrimitiveSerializer extends TypedSerializer implements Deserializer {
  private static final String NAMESPACE = "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0";
  private final String elementName;

  PrimitiveSerializer(String elementName) {
    this.elementName = elementName;
  }


  public void serialize(Object value, XmlWriter handler, WriteContext context) throws WriteException {
    handler.writeStartElement(elementName, NAMESPACE);
    // Subclasses decide how the value becomes text.
    handler.writeText(formatValue(value));
    handler.writeEndElement();
  }

  abstract String formatValue(Object value);

  public void deserialize(DeserializationEvent context) throws ParseException {
    // Events for other elements are left untouched, so another deserializer can answer them.
    if (matches(context)) {
      context.setResult(parseValue(context.getXmlNode(), context.getContext()));
    }
  }

  // accepts exactly one text child, comments aside
  Object parseValue(Node yDataNode, ParseContext handler) throws ParseException {
    Node textNode = null;
    Node child = yDataNode.getFirstChild();
    while (child != null) {
      final short nodeType = child.getNodeType();
      if (nodeType == Node.TEXT_NODE) {
        if (textNode == null) {
          textNode = child;
        } else {
          // Text split by a comment, such as "a<!--c-->b", yields two text nodes and is rejected.
          throw new ParseException("Invalid content for " + yDataNode.getNodeName() + ".");
        }
      } else if (nodeType != Node.COMMENT_NODE) {
        // Any other child kind, such as an element or a CDATA section kept as such by the DOM, is
        // rejected.
        throw new ParseException("Invalid content for " + yDataNode.getNodeName() + ".");
      }
      child = child.getNextSibling();
    }
    if (textNode != null) {
      // The node name is passed so convert can name the element in its own error messages.
      return convert(yDataNode.getNodeName(), textNode.getNodeValue());
    } else {
      // An element without text content is an error, not an empty value.
      throw new ParseException("Invalid content for " + yDataNode.getNodeName() + ".");
    }
  }

  abstract Object convert(String contextDescriptor, String content) throws ParseException;

  boolean matches(DeserializationEvent context) {
    final Node contextNode = context.getXmlNode();
    // Both the local name and the namespace URI must match.
    return contextNode != null &&
        contextNode.getNodeType() == Node.ELEMENT_NODE &&
        elementName.equals(contextNode.getLocalName()) &&
        NAMESPACE.equals(contextNode.getNamespaceURI());
  }
}
