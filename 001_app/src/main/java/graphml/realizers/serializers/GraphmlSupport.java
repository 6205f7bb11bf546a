package graphml.realizers.serializers;

import x.r.Y.input.ParseContext;
import x.r.Y.output.WriteContext;

/**
 * Sets up GraphML parse and write contexts with this package's parsers and serializers.
 */
public class GraphmlSupport {

  public void configure(ParseContext context) {
    context.register(RealizerNodeParser.class, new ConfigurationValidator(this));
    context.addParserSelector(new DefaultParserSelector(this));
    context.addDeserializer(new StringSerializer());
  }

  public void configure(WriteContext context) {
    context.addSerializationHandler(new PreferredPlacementSerializer());
    context.addSerializationHandler(new StringSerializer());
  }
}
