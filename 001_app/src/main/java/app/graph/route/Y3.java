/*
 * Single-method callback that draws a path onto the given graphics for an owner and a style.
 */
package app.graph.route;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface Y3 {
   void draw(PathOwner owner, PathStyle style, GeneralPath path, Graphics2D graphics);
}
