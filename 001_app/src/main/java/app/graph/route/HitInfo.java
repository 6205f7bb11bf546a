package app.graph.route;

/**
 * Additional information for an intersection test.
 */
public interface HitInfo {
}
