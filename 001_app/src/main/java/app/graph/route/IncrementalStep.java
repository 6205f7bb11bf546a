package app.graph.route;

/**
 * A piece of work done in steps.
 */
interface IncrementalStep {
}
