package app.graph.route;

import app.graph.layout.LayoutResult;

/**
 * Hears of a finished layout.
 */
interface LayoutListener {
   void layoutDone(LayoutResult result);
}
