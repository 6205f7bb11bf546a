/*
 * Paints by handing the graphics context straight to paintBase.
 */
package app.graph.route;

import java.awt.Graphics2D;

class PaintDelegate extends PainterBase {
    void paint(final Graphics2D gfx) {
        paintBase(gfx);
    }
}
