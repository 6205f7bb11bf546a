/*
 * Tests PortConfigurationAdapter, which routes hit testing, intersection and painting of a Port to
 * the E7, YH and fw entries of its configuration map. Each operation fails when its entry is
 * missing.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PortConfigurationAdapterTest {
   @Test
   void paintsHitTestsAndIntersectsPorts() {
      List painted = new ArrayList();
      Map map = new HashMap();
      // Hit test accepting points whose coordinates are both below 10.
      map.put(x.Y.E7.class, (E7) (r, x, y) -> x < 10 && y < 10);
      map.put(x.Y.YH.class, (YH) (r, x, y, w, h, find) -> { find.setLocation(x, y); return true; });
      map.put(x.Y.fw.class, (fw) (r, g) -> {
         painted.add(r.isSelected());
         g.setColor(r.getFill());
         g.fillRect(0, 0, 4, 4);
      });
      PortConfigurationAdapter adapter = new PortConfigurationAdapter(map);
      // Building the adapter puts a DefaultPainterFactory into the given map under rJ.
      assertTrue(map.get(x.Y.rJ.class) instanceof DefaultPainterFactory);

      Port north = new Port("north", true);
      assertTrue(adapter.contains(north, 5, 5));
      assertFalse(adapter.contains(north, 15, 5));
      Point2D find = new Point2D.Double();
      assertTrue(adapter.intersects(north, 3, 4, 1, 1, find));
      // The YH entry writes the queried point into find, so the adapter hands find through
      // unchanged.
      assertEquals(new Point2D.Double(3, 4), find);

      adapter.setFillColor(Color.blue);
      adapter.setSelected(true);
      BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      // The painter records isSelected for each port: true for the port built with true, false for
      // the other. It fills with the adapter's blue fill colour.
      adapter.paint(north, g);
      adapter.paint(new Port("south", false), g);
      assertEquals(Color.blue.getRGB(), image.getRGB(1, 1));
      assertEquals(List.of(true, false), painted);
   }

   @Test
   void missingItemsFailTheirOperation() {
      PortConfigurationAdapter adapter = new PortConfigurationAdapter(new HashMap());
      Port port = new Port("p", false);
      // With an empty map, each operation throws IllegalStateException.
      assertThrows(IllegalStateException.class, () -> adapter.contains(port, 0, 0));
      assertThrows(IllegalStateException.class, () -> adapter.intersects(port, 0, 0, 1, 1, null));
      Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
      assertThrows(IllegalStateException.class, () -> adapter.paint(port, g));
   }
}
