package app.graph.route;

/**
 * A piece of work done in steps; hasMore does one and reports whether the work is done.
 */
interface IncrementalJob {
   boolean hasMore();
}
