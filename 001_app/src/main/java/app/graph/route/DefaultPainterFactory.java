package app.graph.route;

/**
 * The painter factory a port configuration gets when its map names none.
 */
final class DefaultPainterFactory implements rJ {
}
