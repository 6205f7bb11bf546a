/*
 * Writes a realizer's user data as one UserData element holding the value's runtime class name and
 * its text from a PropertyHandler. It reads the element back by loading that class and converting
 * the text with the handler. Null data writes nothing.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;
import x.util.PropertyHandler;

/**
 * A realizer's user data as a UserData element: its class and its text from the property handler.
 */
final class UserDataSupport {
  /**
   * Taken from a GenericNodeSerializer so UserData elements share its namespace.
   */
  static final String NAMESPACE = new GenericNodeSerializer().getNamespace();

  private UserDataSupport() {
  }

  static void write(Object userData, WriteContext context, XmlWriter writer, PropertyHandler handler)
      throws WriteException {
    if (userData == null) {
      return;
    }
    writer.writeStartElement("UserData", NAMESPACE);
    writer.writeAttribute("class", userData.getClass().getName());
    writer.writeAttribute("value", handler.toText(userData));
    writer.writeEndElement();
  }

  /**
   * Returns null for an element without a class.
   */
  static Object read(Node userData, ParseContext context, PropertyHandler handler) throws ParseException {
    Element element = (Element)userData;
    String className = element.getAttribute("class");
    // DOM returns an empty string for a missing attribute, so an absent class also reads as null.
    if (className.length() == 0) {
      return null;
    }
    try {
      return handler.fromText(Class.forName(className), element.getAttribute("value"));
    } catch (ClassNotFoundException | IllegalArgumentException ex) {
      // A class that cannot be loaded and text the handler rejects both surface as a
      // ParseException naming the class.
      throw new ParseException("Cannot read user data of class " + className, ex);
    }
  }
}
