package app.graph.route;

import app.graph.layout.LayoutResult;

/**
 * A layout: computes new places for the nodes of a graph.
 */
interface LayoutConfig {
   LayoutResult layout(Layouter graph);
}
