/*
 * Tests BezierEdgeSerializer by writing a ConfigurableRealizer to XML, parsing it and reading it
 * back through a ParseContext that has a ConfigurationValidator registered. It also checks that
 * EdgeGraphicsSerializer hands an edge's realizer to the context's serialization handlers.
 */
package graphml.realizers.serializers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import app.graph.route.ConfigRegistry;
import app.graph.route.ConfigurableRealizer;
import app.graph.route.Layouter;
import app.core.NodeLink;
import x.r.Y.input.ParseContext;
import x.r.Y.output.WriteContext;
import x.r.Y.output.XmlWriter;

class EdgeSerializerTest {
  private final BezierEdgeSerializer serializer = new BezierEdgeSerializer();

  private static ParseContext reader() {
    ParseContext reader = new ParseContext();
    // The validator is registered under RealizerNodeParser, the key it is looked up by while
    // reading.
    reader.register(RealizerNodeParser.class, new ConfigurationValidator(new GraphmlSupport()));
    return reader;
  }

  private final ConfigRegistry model = ConfigurableRealizer.getConfigurationModel();

  private ConfigurableRealizer writeAndRead(ConfigurableRealizer edge) throws Exception {
    XmlWriter writer = new XmlWriter();
    WriteContext context = new WriteContext(writer, null);
    // canWrite must accept the edge before writeItem is used.
    assertTrue(serializer.canWrite(edge, context));
    serializer.writeItem(edge, writer, context);
    return (ConfigurableRealizer)serializer.readValue(Dom.parse(writer.toString()), reader());
  }

  @Test
  void edgeReadsBackItsConfiguration() throws Exception {
    model.register("Dotted", model.createDefaults());
    ConfigurableRealizer edge = new ConfigurableRealizer();
    edge.setConfiguration("Dotted");
    assertEquals("Dotted", writeAndRead(edge).getConfiguration());
  }

  @Test
  void edgeWithAnUnknownConfigurationIsReadUnderTheDefault() throws Exception {
    model.register("Dashed", model.createDefaults());
    ConfigurableRealizer edge = new ConfigurableRealizer();
    edge.setConfiguration("Dashed");
    // The name is removed before writing, so the reader meets a name the registry no longer knows.
    model.unregister("Dashed");

    assertEquals("Dashed", writeAndRead(edge).getConfiguration());
    // Reading keeps the configuration name and registers it in the registry again.
    assertTrue(model.getNames().contains("Dashed"));
  }

  @Test
  void edgeGraphicsWritesTheGraphsRealizerOfAnEdge() throws Exception {
    Layouter graph = new Layouter();
    NodeLink edge = graph.createEdge(graph.createNode(), graph.createNode());
    WriteContext context = new WriteContext(new XmlWriter(), graph);
    Object[] written = new Object[1];
    context.addSerializationHandler(event -> {
      written[0] = event.getItem();
      // Marks the event handled after capturing its item, so the test sees what write passed on.
      event.setHandled(true);
    });
    new EdgeGraphicsSerializer().write(context, edge);
    assertSame(graph.getRealizer(edge), written[0]);
  }
}
