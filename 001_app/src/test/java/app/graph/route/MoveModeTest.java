/*
 * Tests snapping while moving. A DragShiftHandler locks a drag to the start row once dragging has
 * begun, and a PointMoveHandler snaps points to a 10 unit grid.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;

import x.geom.Coordinate;

class MoveModeTest {
   @Test
   void dragAlongTheStartRowLocksToIt() {
      MoveMode mode = new MoveMode(new Coordinate(0, 0));
      DragShiftHandler shift = new DragShiftHandler(mode, 5, null);
      assertFalse(shift.appliesTo(null, new Coordinate(30, 0), (byte) 0));
      // Before dragged is set no point applies; afterwards only points on the start row y = 0 do.
      shift.dragged = true;
      assertFalse(shift.appliesTo(null, new Coordinate(30, 1), (byte) 0));
      assertTrue(shift.appliesTo(null, new Coordinate(30, 0), (byte) 0));

      Point2D.Double point = new Point2D.Double(30, 4);
      assertEquals(3, shift.snap(null, point, (byte) 1));
      // Mode 1 pulls y 4 back onto the start row and keeps the drag going.
      assertEquals(new Point2D.Double(30, 0), point);
      assertTrue(shift.dragged);
      // Mode 2 ends the drag and clears dragged.
      shift.snap(null, point, (byte) 2);
      assertFalse(shift.dragged);
      assertEquals(new Rectangle(-70, -20, 160, 40), new MoveHintPainter(mode, new Coordinate(30, 0)).getBounds());
   }

   @Test
   void pointMoveSnapsToTheGrid() {
      PointMoveHandler handler = new PointMoveHandler(new SnapContext(new GridAdjuster(10)), 5);
      Point2D.Double point = new Point2D.Double(12, 30);
      assertEquals(1, handler.snap(null, point, (byte) 0));
      // x 12 snaps to the nearest grid line, 10; y 30 already lies on a line.
      assertEquals(new Point2D.Double(10, 30), point);
      assertEquals(6, handler.snap(null, new Point2D.Double(10, 27), (byte) 4));
   }
}
