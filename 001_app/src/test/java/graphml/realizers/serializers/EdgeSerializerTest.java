package graphml.realizers.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import app.graph.route.ConfigRegistry;
import app.graph.route.ConfigurableRealizer;
import app.graph.route.Layouter;
import app.core.NodeLink;
import x.Y.xV;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ReadException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.XmlWriter;

class EdgeSerializerTest {
  private final BezierEdgeSerializer serializer = new BezierEdgeSerializer();

  private static ParseContext reader() {
    ParseContext reader = new ParseContext();
    reader.register(RealizerNodeParser.class, new ConfigurationValidator(new GraphmlSupport()));
    return reader;
  }

  @Test
  void edgeWithAnUnknownConfigurationIsReadUnderTheDefault() throws Exception {
    ConfigRegistry model = ConfigurableRealizer.getConfigurationModel();
    model.register("Dashed", model.createDefaults());
    ConfigurableRealizer edge = new ConfigurableRealizer();
    edge.setConfiguration("Dashed");
    XmlWriter writer = new XmlWriter();
    serializer.writeItem(edge, writer, new WriteContext(writer, null));
    model.unregister("Dashed");

    ConfigurableRealizer read = new ConfigurableRealizer();
    serializer.readItem(read, Dom.parse(writer.toString()), reader());

    assertTrue(model.getNames().contains("Dashed"));
    assertEquals("Dashed", read.getConfiguration());
  }

  @Test
  void readValueMakesABezierEdgeOnlyFromItsOwnElement() throws Exception {
    Element own = Dom.parse("<BezierEdge xmlns='" + serializer.getNamespace() + "'/>");
    assertInstanceOf(xV.class, serializer.readValue(own, reader()));
    assertFalse(serializer.canWrite(new ConfigurableRealizer(), null));

    Element other = Dom.parse("<BezierEdge xmlns='urn:other'/>");
    assertThrows(ReadException.class, () -> serializer.readValue(other, reader()));
  }

  @Test
  void edgeGraphicsWritesTheGraphsRealizerOfAnEdge() throws Exception {
    Layouter graph = new Layouter();
    NodeLink edge = graph.createEdge(graph.createNode(), graph.createNode());
    WriteContext context = new WriteContext(new XmlWriter(), graph);
    Object[] written = new Object[1];
    context.addSerializationHandler(event -> {
      written[0] = event.getItem();
      event.setHandled(true);
    });
    new EdgeGraphicsSerializer().write(context, edge);
    assertSame(graph.getRealizer(edge), written[0]);
  }
}
