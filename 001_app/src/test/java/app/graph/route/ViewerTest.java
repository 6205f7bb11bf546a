/*
 * Tests viewer pieces: BubblePainter's rings around a target node, FitContentAction's toggling
 * between fitted and previous zoom, and SelectionDispatcher's delayed dispatch of a selection. It
 * also covers PickTool's mapping of mouse points to grid cells and RendererFacade's label
 * measuring and painting.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import app.core.Node;

class ViewerTest {
   @Test
   void bubblesAroundTheTarget() {
      Layouter graph = new Layouter();
      Node target = graph.createNode();
      graph.getCanvasPoint(target).setCenter(50, 50);
      BubblePainter painter = new BubblePainter(new ViewContext(graph), Color.white);
      painter.setTarget(target);
      // With addSteps(1, 10) and a red to blue gradient, the expected pixels are red at the
      // centre, blue 15 below it and the white background 25 below.
      painter.addSteps(1, 10);
      painter.setGradient(Color.red, Color.blue);
      BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
      painter.paint(image.createGraphics(), 0, 0, 100, 100);
      assertEquals(Color.red.getRGB(), image.getRGB(50, 50));
      assertEquals(Color.blue.getRGB(), image.getRGB(50, 65));
      assertEquals(Color.white.getRGB(), image.getRGB(50, 75));
   }

   @Test
   void fitContentTogglesBackUnlessTheViewChanged() {
      Layouter graph = new Layouter();
      graph.getCanvasPoint(graph.createNode()).setLocation(100, 100);
      GridCanvas canvas = (GridCanvas) new ViewContext(graph).getCanvas();
      canvas.setSize(60, 60);
      canvas.zoomTo(0.5, new Point2D.Double(10, 10), false);
      FitContentAction action = new FitContentAction(new NavigationPanel(canvas), null);
      // The first action fits the single node: zoom 2, centred on (100, 100). The second action
      // restores the earlier zoom, 0.5.
      action.actionPerformed(null);
      assertEquals(2, canvas.getZoom());
      assertEquals(new Point2D.Double(100, 100), canvas.getViewPoint());
      action.actionPerformed(null);
      assertEquals(0.5, canvas.getZoom());

      action.actionPerformed(null);
      // Zooming by hand after a fit makes the next action fit again instead of restoring the old
      // zoom.
      canvas.zoomTo(3, new Point2D.Double(), false);
      action.actionPerformed(null);
      assertEquals(2, canvas.getZoom());
   }

   @Test
   void settledSelectionIsDispatchedOnce() throws Exception {
      Layouter graph = new Layouter();
      Node a = graph.createNode(), b = graph.createNode();
      CountDownLatch latch = new CountDownLatch(1);
      AtomicReference last = new AtomicReference();
      // Two selections follow each other quickly. The test waits up to five seconds for the
      // callback and expects its subject to be b, the later one.
      new SelectionDispatcher(graph, 1, 50, e -> { last.set(e.getSubject()); latch.countDown(); });
      graph.setSelected(a, true);
      graph.setSelected(b, true);
      assertTrue(latch.await(5, TimeUnit.SECONDS));
      assertSame(b, last.get());
   }

   @Test
   void pickToolPicksTheCellUnderTheMouse() {
      GridCanvas canvas = (GridCanvas) new ViewContext(new Layouter()).getCanvas();
      canvas.zoomTo(2, new Point2D.Double(), false);
      PickTool tool = new PickTool(canvas, new CellLocator(new Rectangle2D.Double(0, 0, 100, 100), 10), canvas);
      // At zoom 2 the view point (90, 50) is world point (45, 25), which falls in the 10 unit cell
      // (4, 2).
      tool.handlePick(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 90, 50, 1, false), 0);
      assertEquals(new java.awt.Point(4, 2), canvas.pickedCell);
      // View x 300 is world x 150, beyond the 100 wide area, so the picked cell stays as it was.
      tool.handlePick(new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, 0, 0, 300, 50, 1, false), 0);
      assertEquals(new java.awt.Point(4, 2), canvas.pickedCell);
   }

   @Test
   void labelsAreMeasuredAndPaintedOnlyWhileEnabled() {
      RendererFacade facade = new RendererFacade();
      LabelItem label = new LabelItem("label");
      assertTrue(facade.getOutline(label).width > facade.getMetrics(label).width);
      facade.updateBounds(label, new Rectangle2D.Double(0, 0, 10, 10));
      assertTrue(facade.contains(label, 5, 5));
      BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
      Graphics2D g = image.createGraphics();
      g.setColor(Color.white);
      // While disabled, fillShape paints nothing and the pixel keeps the image's black; once
      // enabled, it fills with the white set on the graphics.
      facade.setEnabled(false);
      facade.fillShape(label, g, 0, 0, 4, 4);
      assertEquals(Color.black.getRGB(), image.getRGB(1, 1));
      facade.setEnabled(true);
      facade.fillShape(label, g, 0, 0, 4, 4);
      assertEquals(Color.white.getRGB(), image.getRGB(1, 1));
   }
}
