/*
 * Writes map entries as style property elements and reads them back into an insertion-ordered map.
 * Values travel in the default PropertyHandler's text form, with their class name recorded so read
 * can rebuild them.
 */
package graphml.realizers.serializers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.XmlWriter;
import x.util.PropertyHandler;
import x.util.PropertyHandlerFactory;

/**
 * Style properties as a StyleProperties element with one Property child (name, class, value) each.
 */
final class StylePropertiesSupport {
  private StylePropertiesSupport() {
  }

  static void write(Set properties, XmlWriter writer, WriteContext context) {
    // An empty set writes nothing, not even an empty StyleProperties element.
    if (properties.isEmpty()) {
      return;
    }
    PropertyHandler handler = PropertyHandlerFactory.getDefault();
    writer.writeStartElement("StyleProperties", UserDataSupport.NAMESPACE);
    for (Iterator it = properties.iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      writer.writeStartElement("Property", UserDataSupport.NAMESPACE);
      writer.writeAttribute("name", (String)entry.getKey());
      // A null value is written without class and value.
      if (entry.getValue() != null) {
        // The runtime class name is stored so read can load that exact class; an Integer value,
        // for example, gives class java.lang.Integer.
        writer.writeAttribute("class", entry.getValue().getClass().getName());
        writer.writeAttribute("value", handler.toText(entry.getValue()));
      }
      writer.writeEndElement();
    }
    writer.writeEndElement();
  }

  static Map read(Node propertiesNode, ParseContext context) throws ParseException {
    PropertyHandler handler = PropertyHandlerFactory.getDefault();
    Map properties = new LinkedHashMap();
    for (Node child = propertiesNode.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child.getNodeType() == Node.ELEMENT_NODE && "Property".equals(child.getLocalName())) {
        Element property = (Element)child;
        String className = property.getAttribute("class");
        Object value = null;
        // A Property without a class, as written for a null value, reads back as null.
        if (className.length() > 0) {
          try {
            // A class that cannot be loaded, or a value the handler rejects with
            // IllegalArgumentException, becomes a ParseException naming the property.
            value = handler.fromText(Class.forName(className), property.getAttribute("value"));
          } catch (ClassNotFoundException | IllegalArgumentException ex) {
            throw new ParseException("Cannot read style property " + property.getAttribute("name"), ex);
          }
        }
        // The LinkedHashMap keeps document order; a repeated name keeps its first position but
        // takes the last value.
        properties.put(property.getAttribute("name"), value);
      }
    }
    return properties;
  }
}
