package app.graph.route;

/**
 * A layout: computes new places for the nodes of a graph.
 */
interface LayoutConfig {
   /**
    * Only computes the centres; LayoutRunner.applyResult moves the drawings.
    */
   LayoutData layout(Layouter graph);
}
