package app.graph.route;

/**
 * A piece of work done in steps; advance does one and reports whether the work is done.
 */
interface IncrementalStep {
}
