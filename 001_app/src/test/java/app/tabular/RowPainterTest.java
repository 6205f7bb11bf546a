package app.tabular;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import app.core.Node;
import app.graph.route.Layouter;

class RowPainterTest {
   BufferedImage paint(TableNode row) {
      BufferedImage image = new BufferedImage(120, 60, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.white);
      new RowPainter().paintRow(row, g, false);
      return image;
   }

   @Test
   void firstRowOfAGroupGetsATip() {
      TableGroup group = new TableGroup();
      group.setSize(100, 40);
      TableNode first = new TableNode(0), last = new TableNode(1);
      group.add(first);
      group.add(last);
      first.setLocation(20, 0);
      first.setSize(80, 20);
      last.setLocation(20, 20);
      last.setSize(80, 20);

      BufferedImage tip = paint(first);
      assertEquals(Color.white.getRGB(), tip.getRGB(8, 10));
      assertEquals(Color.black.getRGB(), tip.getRGB(0, 10));
      BufferedImage plain = paint(last);
      assertEquals(Color.white.getRGB(), plain.getRGB(0, 30));
      assertEquals(Color.white.getRGB(), plain.getRGB(10, 40));
      assertEquals(Color.black.getRGB(), plain.getRGB(8, 10));
   }

   @Test
   void accessorReadsTableNodesAndBoxes() {
      TabularAccessor accessor = new TabularAccessor(new Rectangle2D.Double(0, 5, 10, 20), new ElementSource());
      assertEquals(1, accessor.getBoxLeft(accessor.createBox(1, 5)));
      assertEquals(5, accessor.getBoxRight(accessor.createBox(1, 5)));
      assertEquals(25, accessor.getMaxY());
      TableNode node = new TableNode(3);
      accessor.setNodeX(node, 7);
      assertEquals(7, accessor.getNodeX(node));
      assertThrows(ClassCastException.class, () -> accessor.getNodeX("not a table node"));

      Layouter graph = new Layouter();
      Node a = graph.createNode(), b = graph.createNode();
      graph.getCanvasPoint(b).setLocation(30, 40);
      assertEquals(50, accessor.routeEdge(graph, graph.createEdge(a, b)));
   }
}
