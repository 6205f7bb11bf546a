/*
 * Base for GraphML edge realizer serializers: the element name, namespace and realizer class come
 * from getName, getNamespace and getRealizerClass, and matching, writing and reading are built on
 * them.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graph.route.ConfigurableRealizer;
import x.Y.EdgeRealizer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.input.ReadException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

/**
 * Writes an edge realizer as one element named by getName; a configurable realizer's configuration
 * is its "configuration" attribute, read back after the context's RealizerNodeParser has seen it.
 */
public abstract class BaseEdgeSerializer implements GraphmlSerializer {

  public String getLabel() {
    return getName();
  }

  public boolean canWrite(EdgeRealizer item, WriteContext context) {
    // Matches by isInstance, so subclasses of the realizer class are written too, and null never
    // is.
    return getRealizerClass().isInstance(item);
  }

  public boolean canRead(Node yDataNode, ParseContext context) {
    // Both the local name and the namespace URI must equal the serializer's; a node without a
    // local name never matches.
    return yDataNode.getNodeType() == Node.ELEMENT_NODE && getName().equals(yDataNode.getLocalName())
        && getNamespace().equals(yDataNode.getNamespaceURI());
  }

  public void writeItem(EdgeRealizer item, XmlWriter writer, WriteContext context) throws WriteException {
    writer.writeStartElement(getName(), getNamespace());
    // Attributes go between the start and end calls so they land on this element.
    writeAttributes(item, writer, context);
    writer.writeEndElement();
  }

  public void writeAttributes(EdgeRealizer item, XmlWriter writer, WriteContext context) {
    if (item instanceof ConfigurableRealizer) {
      writer.writeAttribute("configuration", ((ConfigurableRealizer)item).getConfiguration());
    }
  }

  public void readItem(EdgeRealizer item, Node yDataNode, ParseContext context) throws ParseException {
    // With no parser registered the lookup gives null and only the attribute is applied.
    RealizerNodeParser parser = (RealizerNodeParser)context.lookup(RealizerNodeParser.class);
    if (parser != null && item instanceof ConfigurableRealizer) {
      parser.parseNode((ConfigurableRealizer)item, yDataNode, context);
    }
    // A missing attribute reads as an empty string, so the length check keeps what the parser or
    // the default set; a present one is applied last and wins.
    String configuration = ((Element)yDataNode).getAttribute("configuration");
    if (configuration.length() > 0 && item instanceof ConfigurableRealizer) {
      ((ConfigurableRealizer)item).setConfiguration(configuration);
    }
  }

  public EdgeRealizer readValue(Node yDataNode, ParseContext context) throws ReadException, ParseException {
    // Reading always yields a ConfigurableRealizer, so the configuration branches in readItem take
    // effect.
    EdgeRealizer item = new ConfigurableRealizer();
    readItem(item, yDataNode, context);
    return item;
  }
}
