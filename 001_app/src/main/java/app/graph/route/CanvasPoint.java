package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The drawing of a node: its bounds, colours, locator, selection and child items.
 */
public class CanvasPoint {
   /**
    * Obfuscator guard flags. They stay false, under which the callers do their evident work.
    */
   public static boolean SINGLE_PASS;
   public static boolean alternateFlow;
   public static boolean guard;

   private double x;
   private double y;
   /**
    * A new drawing is 30 by 30 with its top left at the origin.
    */
   private double width = 30;
   private double height = 30;
   /**
    * Defaults are a white fill with black line and text.
    */
   private Color fill = Color.white;
   private Color line = Color.black;
   private Color text = Color.black;
   private Locator locator;
   private boolean selected;
   private boolean active;
   /**
    * Package-visible. invalidate sets it and update clears it.
    */
   boolean changed;
   private app.core.Node node;
   private final List children = new ArrayList();

   public CanvasPoint() {
   }

   /**
    * A copy of the template's bounds, colours, locator and children.
    */
   public CanvasPoint(CanvasPoint template) {
      // The node, selection, active and changed state are not taken from the template. They start
      // as null and false.
      x = template.x;
      y = template.y;
      width = template.width;
      height = template.height;
      fill = template.fill;
      line = template.line;
      text = template.text;
      // The locator object is shared with the template.
      locator = template.locator;
      // A new list holding the same child items, so removing a child from the copy leaves the
      // template's list alone.
      children.addAll(template.children);
   }

   CanvasPoint(app.core.Node node) {
      this.node = node;
   }

   public app.core.Node getNode() {
      return node;
   }

   public double getX() {
      return x;
   }

   public double getY() {
      return y;
   }

   public double getWidth() {
      return width;
   }

   public double getHeight() {
      return height;
   }

   public double getCenterX() {
      // x and y are the top left. With x 10 and width 30, the centre is 25.
      return x + width / 2;
   }

   public double getCenterY() {
      return y + height / 2;
   }

   public void setLocation(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public void setCenter(double x, double y) {
      // Moves the drawing and keeps its size. Centre (50, 50) at 30 by 30 puts the top left at
      // (35, 35).
      setLocation(x - width / 2, y - height / 2);
   }

   public boolean containsPoint(double x, double y) {
      // Rectangle2D.contains counts the top and left edges as inside, the right and bottom edges
      // as outside.
      return new Rectangle2D.Double(this.x, this.y, width, height).contains(x, y);
   }

   /**
    * find, when given and the rectangle is met, receives the centre of the overlap.
    */
   public boolean intersects(double x, double y, double w, double h, Point2D find) {
      Rectangle2D overlap = new Rectangle2D.Double(this.x, this.y, width, height).createIntersection(new Rectangle2D.Double(x, y, w, h));
      // Rectangles that only touch give an empty overlap of zero width, so they do not count as
      // meeting.
      if (overlap.isEmpty()) {
         return false;
      }
      if (find != null) {
         find.setLocation(overlap.getCenterX(), overlap.getCenterY());
      }
      return true;
   }

   /**
    * Fills the bounds and draws their outline; a null colour skips its part. A selected drawing
    * gets a doubled outline.
    */
   public void paint(Graphics2D g) {
      Rectangle2D bounds = new Rectangle2D.Double(x, y, width, height);
      if (fill != null) {
         g.setColor(fill);
         g.fill(bounds);
      }
      if (line != null) {
         g.setColor(line);
         g.draw(bounds);
         // The doubled outline needs a line colour; with a null line even a selected drawing gets
         // no outline.
         if (selected) {
            // The inner outline is inset by one unit on each side.
            g.draw(new Rectangle2D.Double(x + 1, y + 1, width - 2, height - 2));
         }
      }
   }

   public boolean isSelected() {
      return selected;
   }

   public void setSelected(boolean selected) {
      this.selected = selected;
   }

   public void setActive(boolean active) {
      this.active = active;
   }

   public Color getFill() {
      return fill;
   }

   public void setFill(Color fill) {
      this.fill = fill;
   }

   public Color getLine() {
      return line;
   }

   public void setLine(Color line) {
      this.line = line;
   }

   public Color getText() {
      return text;
   }

   public void setText(Color text) {
      this.text = text;
   }

   public Locator getLocator() {
      return locator;
   }

   public void setLocator(Locator locator) {
      this.locator = locator;
   }

   public int childCount() {
      return children.size();
   }

   public Object childAt(int index) {
      return children.get(index);
   }

   public void removeChild(Object child) {
      children.remove(child);
   }

   /**
    * Marks the drawing as out of date.
    */
   void invalidate() {
      changed = true;
   }

   /**
    * Marks the drawing as up to date again.
    */
   void update() {
      changed = false;
   }
}
