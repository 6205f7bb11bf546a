/*
 * Tests RowPainter on table rows drawn onto a 120 by 80 image. The first row of a group gets a tip
 * reaching left of the row; later rows and rows outside a group are plain rectangles.
 * TabularAccessor boxes are checked to keep their left and right values.
 */
package app.tabular;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class RowPainterTest {
   BufferedImage paint(TableNode row) {
      BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      // Untouched pixels keep the image's black, and painted ones take the white set here.
      g.setColor(Color.white);
      new RowPainter().paintRow(row, g, false);
      return image;
   }

   @Test
   void firstRowOfAGroupGetsATip() {
      TableGroup group = new TableGroup();
      TableNode first = new TableNode(0, group), last = new TableNode(1, group);
      group.setLocation(0, 40);
      first.setLocation(20, 0);
      last.setLocation(20, 30);

      BufferedImage tip = paint(first);
      // The first row starts at x 20, but its tip already covers x 8, while x 0 stays black.
      assertEquals(Color.white.getRGB(), tip.getRGB(8, 15));
      assertEquals(Color.black.getRGB(), tip.getRGB(0, 15));
      BufferedImage plain = paint(last);
      assertEquals(Color.white.getRGB(), plain.getRGB(0, 45));
      // Without a tip, the point at x 8 left of the last row stays black.
      assertEquals(Color.black.getRGB(), plain.getRGB(8, 15));
   }

   @Test
   void rowOutsideAGroupIsARectangleAndBoxesKeepLeftAndRight() {
      TableNode table = new TableNode(-1, null);
      TableNode row = new TableNode(0, table);
      row.setLocation(40, 10);
      BufferedImage image = paint(row);
      // The row at x 40 covers x 20 but not x 21 at this height.
      assertEquals(Color.white.getRGB(), image.getRGB(20, 25));
      assertEquals(Color.black.getRGB(), image.getRGB(21, 25));

      TabularAccessor accessor = new TabularAccessor(new Rectangle2D.Double(0, 5, 10, 20), new ElementSource());
      assertEquals(1, accessor.getBoxLeft(accessor.createBox(1, 5)));
      assertEquals(5, accessor.getBoxRight(accessor.createBox(1, 5)));
   }
}
