/*
 * Creates the painting of an edge figure within a view context.
 */
package app.graph.route;

public interface PaintingFactory
	{
		public EdgePainting create (EdgeFigure edge,
				ViewContext r, double sx, double sy, PaintStyle style);
	}
