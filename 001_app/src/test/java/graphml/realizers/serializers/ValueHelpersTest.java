/*
 * Tests the GraphML value helpers: serializers are registered on a write context and parsers on a
 * parse context, parsers are chosen by value class, and written output is read back through a node
 * value cache.
 */
package graphml.realizers.serializers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

import x.Y.ValueHolder;
import x.labeling.PreferredPlacementDescriptor;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.XmlWriter;

class ValueHelpersTest {
  private final XmlWriter writer = new XmlWriter();
  private final WriteContext writeContext = new WriteContext(writer, null);
  private final ParseContext reader = new ParseContext();

  ValueHelpersTest() {
    writeContext.addSerializationHandler(new PreferredPlacementSerializer());
    writeContext.addSerializationHandler(new StringSerializer());
    reader.addParserSelector(new DefaultParserSelector(new GraphmlSupport()));
    reader.addDeserializer(new StringSerializer());
  }

  /**
   * Selects the parser registered for type, parses the XML into a holder and returns the held
   * value; a type with no parser throws here.
   */
  private Object parse(Class type, String xml) throws Exception {
    ValueHolder holder = new ValueHolder();
    ((ValueParser)reader.selectParser(type)).parse(holder, Dom.parse(xml), reader);
    return holder.getValue();
  }

  @Test
  void theParserIsPickedByTheValueType() throws Exception {
    assertEquals(new Point2D.Double(1, 2.5), parse(Point2D.class, "<Point x='1' y='2.5'/>"));
    assertArrayEquals(new double[]{3, 7}, (double[])parse(double[].class, "<Interval min='3' max='7'/>"));
    assertNull(reader.selectParser(String.class));
  }

  @Test
  void stringRoundTripsThroughTheValueCache() throws Exception {
    // The '<' and '&' must be escaped on writing for the round trip to return the same text.
    writeContext.writeObject("a<b & c");
    NodeValueCache cache = new NodeValueCache();
    cache.register("v", Dom.parse(writer.toString()));

    assertEquals("a<b & c", cache.resolve("v", new StringSerializer(), String.class, reader));
    assertNull(cache.resolve("unknown", null, String.class, reader));
    // Nothing has been written since, so the output is the same; it still resolves to the string
    // even with no deserializer passed.
    cache.register("w", Dom.parse(writer.toString()));
    assertEquals("a<b & c", cache.resolve("w", null, String.class, reader));
  }

  @Test
  void primitiveContentOtherThanOneTextFails() throws Exception {
    // The comment splits the content into two text nodes, which the serializer rejects instead of
    // joining.
    assertThrows(ParseException.class, () -> new StringSerializer().parseValue(Dom.parse("<String>a<!--c-->b</String>"), reader));
  }

  @Test
  void placementIsWrittenAsFlagNames() throws Exception {
    PreferredPlacementDescriptor placement = new PreferredPlacementDescriptor();
    placement.setPlacement((byte)5);
    placement.setSide((byte)96);
    writeContext.writeObject(placement);
    // The placement and side flags set above must appear as names joined by '|'; the full output
    // is the failure message.
    assertTrue(writer.toString().contains(" placement=\"source|center\" side=\"on_edge|left\" "), writer.toString());
  }
}
