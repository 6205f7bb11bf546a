/*
 * Reads and writes a node realizer, handled as a PortRealizer, with three parts beyond the base
 * content: a "configuration" attribute, user data and style properties. Writing emits the base
 * content first, then user data through the property handler, then the style properties. Reading
 * sets the configuration, falling back to a Yt looked up from the reader, and clears any style
 * properties unless a reader flag is set. It then scans the child elements for user data and style
 * properties. loadClass turns a missing class into an unchecked error for both lazily cached class
 * fields.
 */
package graphml.realizers.serializers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.graph.route.CanvasPoint;
import app.graph.route.PortRealizer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;
import x.util.PropertyHandler;
import x.util.PropertyHandlerFactory;

public class GenericNodeSerializer extends BaseNodeSerializer {
  /**
   * When ParseFlags reports this key set on the reader, existing style properties survive reading
   * and the file's properties are merged over them.
   */
  static final Object keepDefaultStyleKey = "y.io.graphml." +
      "graph2d.GenericNodeRealizerSerializer.KEEP_DEFAULT_STYLE_PROPERTIES";
  /**
   * Both class fields are loaded on first use and then reused across instances.
   */
  static Class realizerClass;
  static Class configurationClass;

  public String getName() {
    return "GenericNode";
  }

  public String getNamespace() {
    return "http://www.yworks.com/xml/graphml";
  }

  public Class getRealizerClass() {
    if (realizerClass == null) {
      realizerClass = loadClass("x.Y.rv");
    }
    return realizerClass;
  }

  public void writeConfiguration(CanvasPoint realizer, XmlWriter writer, WriteContext context) {
    super.writeConfiguration(realizer, writer, context);
    // The base attributes go first, then the realizer's configuration name.
    writer.writeAttribute("configuration", ((PortRealizer)realizer).getConfiguration());
  }


  public void writeContent(CanvasPoint givenRealizer,
                           XmlWriter writer, WriteContext context) throws WriteException {
    super.writeContent(givenRealizer, writer, context);
    PortRealizer realizer = (PortRealizer)givenRealizer;
    writeProperties(realizer, writer, context);
    writeStyleProperties(realizer, writer, context);
  }

  protected void writeProperties(PortRealizer realizer, XmlWriter writer, WriteContext context) throws WriteException {
    UserDataSupport.write(realizer.getUserData(), context, writer, getPropertyHandler());
  }

  protected void writeStyleProperties(PortRealizer realizer, XmlWriter writer,
                                      WriteContext context) throws WriteException {
    StylePropertiesSupport.write(realizer.getStyleProperties(), writer, context);
  }

  /**
   * The same handler serves writeProperties and readUserData, so an override changes both
   * directions together.
   */
  protected PropertyHandler getPropertyHandler() {
    return PropertyHandlerFactory.getDefault();
  }

  public void readContent(CanvasPoint realizer, Node dataNode, ParseContext reader) throws ParseException {
    PortRealizer gnr = (PortRealizer)realizer;
    super.readContent(gnr, dataNode, reader);
    NamedNodeMap namedNodeMap = dataNode.getAttributes();
    Node configurationNode = namedNodeMap.getNamedItem("configuration");
    if (configurationNode != null) {
      try {
        // setConfiguration rejects an unknown name with IllegalArgumentException, and the catch
        // block tries a Yt from the reader as a second chance.
        gnr.setConfiguration(configurationNode.getNodeValue());
      } catch (IllegalArgumentException ex) {
        if(configurationClass == null) {
          configurationClass = loadClass("graphml.realizers.serializers.Yt");
        }
        Yt configuration = (Yt)reader.lookup(configurationClass);
        if (configuration != null) {
          configuration.resolveConfiguration(dataNode, gnr, reader);
        } else {
          // The original exception is kept as the cause when no Yt is available.
          throw new ParseException("Unknown configuration "+configurationNode.getNodeValue(), ex);
        }
      }
    }
    // Clearing happens before the children are read, so the file's style properties replace the
    // old set instead of merging with it.
    if (!ParseFlags.isSet(reader, keepDefaultStyleKey)) {
      // drop the style properties unless the reader asks to keep them
      clearStyleProperties(gnr);
    }
    // read user data and style properties
    NodeList dataList = dataNode.getChildNodes();
    for (int i = 0; i < dataList.getLength(); i++) {
      Node dataChild = dataList.item(i);
      if (dataChild.getNodeType() == Node.ELEMENT_NODE) {
        String nodeName = dataChild.getLocalName();
        // "userdata" matches in any letter case (for example "UserData"), while "StyleProperties"
        // must match exactly.
        if ("userdata".equals(nodeName.toLowerCase())) {
          readUserData(gnr, dataChild, reader);
        }
        if ("StyleProperties".equals(nodeName)) {
          readStyleProperties(gnr, dataChild, reader);
        }
      }
    }
  }

  private void clearStyleProperties(PortRealizer gnr) {
    Set previousProps = gnr.getStyleProperties();
    if (!previousProps.isEmpty()) {
      // Removing while iterating the live set could disturb the iteration, so the entries are
      // copied into a list first.
      for (Iterator it = new ArrayList(previousProps).iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry)it.next();
        gnr.removeStyleProperty((String)entry.getKey());
      }
    }
  }

  protected void readStyleProperties(PortRealizer gnr, Node propertiesNode, ParseContext reader)
      throws ParseException {
    Map stylemap = StylePropertiesSupport.read(propertiesNode, reader);
    // Each entry of the map read from the file is set one by one, and its key must be a String.
    for (Iterator it = stylemap.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry)it.next();
      gnr.setStyleProperty((String)entry.getKey(), entry.getValue());
    }
  }

  protected void readUserData(PortRealizer gnr, Node userData, ParseContext reader) throws ParseException {
    Object userDataObject = UserDataSupport.read(userData, reader, getPropertyHandler());
    // A null read leaves the realizer's existing user data unchanged.
    if (userDataObject != null) {
      gnr.setUserData(userDataObject);
    }
  }
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
