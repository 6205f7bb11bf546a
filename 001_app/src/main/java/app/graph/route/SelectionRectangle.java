package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The visual representation of the currently active selection
 * inside a view.
 */
class SelectionRectangle implements Drawable
	{
		private Rectangle2D.Double bounds;
		private Color fillColor;
		
		private SelectionRectangle()
			{
			bounds = new Rectangle2D.Double();
			// Gray with alpha 100 of 255, so content under the selection stays visible.
			fillColor = new Color(100, 100, 100, 100);
			}

		// overriders from Drawable
		public void setBounds(double x, double y, double w, double h)
			{
			bounds.setRect(x, y, w, h);
			}

		// overriders from Drawable
		public void paint(Graphics2D g)
			{
			// The caller's color is restored so later painting is unaffected.
			Color oldColor = g.getColor();
			g.setColor(fillColor);
			g.fill(bounds);
			g.setColor(oldColor);
			}

		// overriders from Drawable
		public boolean contains(double x, double y)
			{
			return bounds.contains(x, y);
			}

		// overriders from Drawable
		public Rectangle getBounds()
			{
			return bounds.getBounds();
			}

		SelectionRectangle(SelectionController controller)
			{
			this();
			}

		/**
		 * Returns the live bounds object itself, so changes to it move the rectangle.
		 */
		static Rectangle2D.Double boundsOf(SelectionRectangle rectangle)
			{
			return rectangle.bounds;
			}
	}
