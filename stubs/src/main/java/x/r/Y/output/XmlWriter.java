// Stand-in for the graph library's GraphML XML writer: writes elements, attributes and text as XML.
package x.r.Y.output;

import java.util.ArrayDeque;
import java.util.Deque;

public class XmlWriter {
  private final StringBuilder out = new StringBuilder();
  private final Deque<String[]> open = new ArrayDeque<>();
  private boolean startTagOpen;

  public XmlWriter writeStartElement(String localName, String namespace) {
    closeStartTag();
    String parentNamespace = open.isEmpty() ? null : open.peek()[1];
    out.append('<').append(localName);
    if (namespace != null && !namespace.equals(parentNamespace)) {
      out.append(" xmlns=\"").append(escape(namespace)).append('"');
    }
    open.push(new String[]{localName, namespace != null ? namespace : parentNamespace});
    startTagOpen = true;
    return this;
  }

  public XmlWriter writeAttribute(String name, String value) {
    if (!startTagOpen) {
      throw new IllegalStateException("attribute " + name + " outside a start tag");
    }
    out.append(' ').append(name).append("=\"").append(escape(value == null ? "" : value)).append('"');
    return this;
  }

  public XmlWriter writeAttribute(String name, double value) {
    return writeAttribute(name, String.valueOf(value));
  }

  public XmlWriter writeAttribute(String name, boolean value) {
    return writeAttribute(name, String.valueOf(value));
  }

  public XmlWriter writeText(String text) {
    closeStartTag();
    out.append(escape(text));
    return this;
  }

  public XmlWriter writeEndElement() {
    String[] element = open.pop();
    if (startTagOpen) {
      out.append("/>");
      startTagOpen = false;
    } else {
      out.append("</").append(element[0]).append('>');
    }
    return this;
  }

  /** The XML written so far. */
  public String toString() {
    return out.toString();
  }

  private void closeStartTag() {
    if (startTagOpen) {
      out.append('>');
      startTagOpen = false;
    }
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
