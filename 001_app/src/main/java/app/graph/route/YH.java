package app.graph.route;

import java.awt.geom.Point2D;

/**
 * Answers whether a port realizer meets a rectangle; find, when given, receives a point of the
 * meeting.
 */
public interface YH extends x.Y.YH {
   /**
    * find may be null; a given one receives a point of the meeting.
    */
   boolean intersects(PortRealizer realizer, double x, double y, double w, double h, Point2D find);
}
