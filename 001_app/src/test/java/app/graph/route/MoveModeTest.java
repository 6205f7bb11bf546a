package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

import x.geom.Coordinate;

class MoveModeTest {
   @Test
   void dragAlongTheStartRowLocksToIt() {
      MoveMode mode = new MoveMode();
      DragShiftHandler shift = new DragShiftHandler(mode, 5, null);
      mode.rules.add(shift);
      mode.rules.add(new PointMoveHandler(new SnapContext(new GridAdjuster(10)), 5));
      mode.start(new Coordinate(0, 0));

      Coordinate mouse = new Coordinate(30, 0);
      assertEquals(new Point2D.Double(30, 0), mode.move(mouse));
      assertEquals(new Rectangle(-70, -20, 160, 40), mode.hintFor(mouse).getBounds());
      assertTrue(shift.dragged);

      assertEquals(new Point2D.Double(33, 7), mode.move(new Coordinate(33, 7)));
      assertNull(mode.hintFor(mouse));
   }

   @Test
   void pointMoveSnapsToTheGrid() {
      PointMoveHandler handler = new PointMoveHandler(new SnapContext(new GridAdjuster(10)), 5);
      Point2D.Double point = new Point2D.Double(12, 30);
      assertEquals(1, handler.snap(null, point, (byte) 0));
      assertEquals(new Point2D.Double(10, 30), point);
      assertEquals(6, handler.snap(null, new Point2D.Double(10, 27), (byte) 4));
   }
}
