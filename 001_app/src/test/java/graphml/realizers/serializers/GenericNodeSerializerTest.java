/*
 * Tests GenericNodeSerializer on PortRealizer: configuration name, user data and style properties
 * round trip through XML. An unknown configuration goes to a Yt resolver from the parse context,
 * or fails without one. Existing style is cleared on read unless the context asks to keep it, and
 * unreadable user data fails the read.
 */
package graphml.realizers.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.graph.route.PortRealizer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.XmlWriter;

class GenericNodeSerializerTest {
  private final GenericNodeSerializer serializer = new GenericNodeSerializer();

  /**
   * Copies style entries into a map so whole style sets compare with equals.
   */
  private static Map styles(PortRealizer realizer) {
    Map styles = new HashMap();
    for (Object entry : realizer.getStyleProperties()) {
      styles.put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
    }
    return styles;
  }

  /**
   * Wraps the given attributes and content in a GenericNode element in the serializer's namespace,
   * the way written output looks.
   */
  private Element element(String attributes, String content) throws Exception {
    return Dom.parse("<GenericNode xmlns='" + serializer.getNamespace() + "' " + attributes + ">" + content + "</GenericNode>");
  }

  @Test
  void configurationUserDataAndStyleRoundTrip() throws Exception {
    PortRealizer.getFactory().register("Rounded", PortRealizer.getFactory().createMap());
    PortRealizer node = new PortRealizer();
    node.setConfiguration("Rounded");
    node.setUserData(42);
    // Angle brackets in the value check that the text is escaped when written and restored when
    // read.
    node.setStyleProperty("shape", "round <a>");
    XmlWriter writer = new XmlWriter();
    WriteContext context = new WriteContext(writer, null);
    // The test writes the enclosing element itself; writeConfiguration and writeContent fill it in
    // that order.
    writer.writeStartElement(serializer.getName(), serializer.getNamespace());
    serializer.writeConfiguration(node, writer, context);
    serializer.writeContent(node, writer, context);
    writer.writeEndElement();

    PortRealizer read = new PortRealizer();
    serializer.readContent(read, Dom.parse(writer.toString()), new ParseContext());
    assertTrue(serializer.getRealizerClass().isInstance(read));
    assertEquals("Rounded", read.getConfiguration());
    assertEquals(42, read.getUserData());
    assertEquals(Map.of("shape", "round <a>"), styles(read));
  }

  @Test
  void unknownConfigurationGoesToTheContextsResolverOrFails() throws Exception {
    Element element = element("configuration='Missing'", "");
    // With no Yt in the context, the unknown name fails the read and the message names it.
    ParseException ex = assertThrows(ParseException.class, () -> serializer.readContent(new PortRealizer(), element, new ParseContext()));
    assertTrue(ex.getMessage().contains("Missing"));

    ParseContext reader = new ParseContext();
    PortRealizer[] resolved = new PortRealizer[1];
    // A registered Yt receives the realizer being read, and the read does not fail.
    reader.register(Yt.class, (Yt)(node, realizer, context) -> resolved[0] = realizer);
    PortRealizer node = new PortRealizer();
    serializer.readContent(node, element, reader);
    assertSame(node, resolved[0]);
  }

  @Test
  void styleIsClearedUnlessTheReaderKeepsItAndBadUserDataFails() throws Exception {
    PortRealizer node = new PortRealizer();
    node.setStyleProperty("shape", "round");
    serializer.readContent(node, element("", ""), new ParseContext());
    // Reading an element with no style clears the style the realizer already had.
    assertEquals(Map.of(), styles(node));

    node.setStyleProperty("shape", "round");
    ParseContext keeping = new ParseContext();
    // With keepDefaultStyleKey set to true, the existing style survives the read.
    keeping.setProperty(GenericNodeSerializer.keepDefaultStyleKey, Boolean.TRUE);
    serializer.readContent(node, element("", ""), keeping);
    assertEquals(Map.of("shape", "round"), styles(node));

    Element bad = element("", "<UserData class='java.lang.Integer' value='forty'/>");
    // The text 'forty' cannot become an Integer, so the whole read fails with ParseException.
    assertThrows(ParseException.class, () -> serializer.readContent(new PortRealizer(), bad, new ParseContext()));
  }
}
