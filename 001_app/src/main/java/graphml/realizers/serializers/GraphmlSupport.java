package graphml.realizers.serializers;

/**
 * Sets up GraphML parse and write contexts with this package's parsers and serializers.
 */
public class GraphmlSupport {
}
