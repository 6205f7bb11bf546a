package app.graph.structure;

/**
 * The graph a layout computes on.
 */
public class LayoutGraph {
}
