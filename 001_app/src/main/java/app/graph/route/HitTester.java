package app.graph.route;

import java.awt.geom.GeneralPath;

/**
 * Tests whether a point lies on the path of an edge figure.
 */

public interface HitTester {
	
    public boolean isHit(EdgeFigure edge, PathStyle style, GeneralPath path, double x, double y);
	public int hitSegment(EdgeFigure edge, PathStyle style,GeneralPath path, double x, double y);	
}
