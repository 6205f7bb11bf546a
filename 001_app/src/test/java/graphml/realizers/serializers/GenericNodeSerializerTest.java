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

  private static Map styles(PortRealizer realizer) {
    Map styles = new HashMap();
    for (Object entry : realizer.getStyleProperties()) {
      styles.put(((Map.Entry)entry).getKey(), ((Map.Entry)entry).getValue());
    }
    return styles;
  }

  private static ParseContext reader() {
    ParseContext reader = new ParseContext();
    new GraphmlSupport().configure(reader);
    return reader;
  }

  @Test
  void nodeWithConfigurationUserDataAndStyleRoundTrips() throws Exception {
    PortRealizer.getFactory().register("Rounded", PortRealizer.getFactory().createMap());
    PortRealizer node = new PortRealizer();
    node.setConfiguration("Rounded");
    node.setUserData(42);
    node.setStyleProperty("shape", "round <a>");
    XmlWriter writer = new XmlWriter();
    serializer.write(node, writer, new WriteContext(writer, null));

    PortRealizer read = (PortRealizer)serializer.read(Dom.parse(writer.toString()), reader());

    assertEquals("Rounded", read.getConfiguration());
    assertEquals(42, read.getUserData());
    assertEquals(Map.of("shape", "round <a>"), styles(read));
  }

  @Test
  void unknownConfigurationGoesToTheContextsResolverOrFails() throws Exception {
    Element element = Dom.parse("<GenericNode xmlns='http://www.yworks.com/xml/graphml' configuration='Missing'/>");
    ParseException ex = assertThrows(ParseException.class, () -> serializer.read(element, reader()));
    assertTrue(ex.getMessage().contains("Missing"));

    ParseContext reader = reader();
    PortRealizer[] resolved = new PortRealizer[1];
    reader.register(Yt.class, (Yt)(node, realizer, context) -> resolved[0] = realizer);
    assertSame(serializer.read(element, reader), resolved[0]);
  }

  @Test
  void styleIsClearedUnlessTheReaderKeepsItAndBadUserDataFails() throws Exception {
    Element element = Dom.parse("<GenericNode xmlns='http://www.yworks.com/xml/graphml'/>");
    PortRealizer node = new PortRealizer();
    node.setStyleProperty("shape", "round");
    serializer.readContent(node, element, reader());
    assertEquals(Map.of(), styles(node));

    node.setStyleProperty("shape", "round");
    ParseContext keeping = reader();
    keeping.setProperty(GenericNodeSerializer.keepDefaultStyleKey, Boolean.TRUE);
    serializer.readContent(node, element, keeping);
    assertEquals(Map.of("shape", "round"), styles(node));

    Element bad = Dom.parse("<GenericNode xmlns='http://www.yworks.com/xml/graphml'>"
        + "<UserData class='java.lang.Integer' value='forty'/></GenericNode>");
    assertThrows(ParseException.class, () -> serializer.read(bad, reader()));
  }
}
