package app.graph.route;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * A guide shown while a point is moved.
 */
interface HintDrawable {
   void paint(Graphics2D graphics);

   Rectangle getBounds();
}
