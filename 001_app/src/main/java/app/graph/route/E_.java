package app.graph.route;

/**
 * The bounds calculator of a realizer configuration.
 */
public interface E_ extends x.Y.E_ {
}
