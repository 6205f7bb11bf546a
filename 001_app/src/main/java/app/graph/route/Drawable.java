/*
 * An overlay item placed by double bounds, painted, hit-tested by point and reporting integer
 * bounds.
 */
package app.graph.route;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something painted over a view.
 */
interface Drawable {
   void setBounds(double x, double y, double w, double h);

   void paint(Graphics2D g);

   boolean contains(double x, double y);

   Rectangle getBounds();
}
