/*
 * Adapts a configuration map keyed by Class objects into a port painter, hit tester and style
 * holder. The constructor builds one painter from the map and records whether three optional
 * entries are present. contains, intersects and paint throw IllegalStateException when their entry
 * is absent. Port operations pass through configure, which wraps the stored painter in a
 * PortRealizer bound to the port.
 */
package app.graph.route;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.Map;

/**
 * Implements the port painting, hit testing and styling interfaces by
 * delegating to a painter that is configured from a configuration map.
 */
public class PortConfigurationAdapter implements PortPainter, PortStyle, PortConfigurationSupport {
  private static final String TEMPORARY_KEY = "y.view.PortConfigurationAdapter.TEMPORARY";
  private static final String PORT_KEY = "y.view.PortConfigurationAdapter.PORT";
  private static final CanvasPoint defaultPainter = createDefaultPainter();

  private final CanvasPoint painter;
  private final boolean hasContainsTest;
  private final boolean hasIntersectionTest;
  private final boolean hasPainter;
  private boolean selected;

  /**
   * Creates a new adapter for the given configuration map.
   * @param config the configuration map, keyed by the item types.
   */
  public PortConfigurationAdapter(Map config) {
    // buildPainter may insert an entry into the caller's map, so the three checks below see the
    // map after that insertion.
    painter = buildPainter(config);
    // A flag is true only when the map holds an instance of the key class under that class itself;
    // a missing, null or wrongly typed value gives false.
    hasContainsTest = hasEntry(e7Class != null ? e7Class : (e7Class = loadClass("x.Y.E7")), config);
    hasIntersectionTest = hasEntry(ytClass != null ? ytClass : (ytClass = loadClass("x.Y.YH")), config);
    hasPainter = hasEntry(fwClass != null ? fwClass : (fwClass = loadClass("x.Y.fw")), config);
  }

  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean value) {
    selected = value;
  }

  public boolean contains(Port port, double x, double y) {
    if (hasContainsTest) {
      return getConfiguredPainter(port).containsPoint(x, y);
    } else {
      throw new IllegalStateException("No ContainsTest implementation");
    }
  }

  public void paint(Port port, Graphics2D g) {
    if (hasPainter) {            
      final CanvasPoint p = getConfiguredPainter(port);
      // Selected here needs both this adapter's selection and Port.shouldPaint, overriding the
      // value configure set from isHighlighted.
      p.setSelected(getSelected() && Port.shouldPaint(port, g));
      p.paint(g);
      // with SINGLE_PASS set, painting is followed by the exception below
      if (!CanvasPoint.SINGLE_PASS) {
        return;
      }
    }
    throw new IllegalStateException("No Painter implementation.");
  }

  public boolean intersects(Port port, double x, double y, double w, double h, Point2D find) {
    if (hasIntersectionTest) {
      return getConfiguredPainter(port).intersects(x, y, w, h, find);
    } else {
      throw new IllegalStateException("No IntersectionTest implementation.");
    }
  }

  public Color getFillColor() {
    return painter.getFill();
  }

  public void setFillColor(Color color) {
    painter.setFill(color);
  }

  public Color getLineColor() {
    return painter.getLine();
  }

  public void setLineColor(Color color) {
    painter.setLine(color);
  }

  public Color getTextColor() {
    return painter.getText();
  }

  public void setTextColor(Color color) {
    painter.setText(color);
  }

  public Locator getLocator() {
    return painter.getLocator();
  }

  public void setLocator(Locator locator) {
    painter.setLocator(locator);
  }

  /**
   * Configures the given port of the supplied painter object.
   * By default this configuration includes setting the port and the port
   * selection status.
   * @param port the port
   * @param painter the painter object
   */
  protected CanvasPoint configure(CanvasPoint painter, Port port) {
    final PortRealizer pr = new PortRealizer(painter);
    pr.putPort(PORT_KEY, port);
    pr.setPortId(Port.idOf(port));
    // True only when both hold: for example, a highlighted port on an unselected adapter is
    // configured unselected.
    pr.setSelected(getSelected() && port.isHighlighted());
    return pr;
  }

  private CanvasPoint getConfiguredPainter(Port port) {
    return configure(painter, port);
  }

  private static CanvasPoint createDefaultPainter() {
    final PortRealizer p = new PortRealizer();
    p.setLocation(0, 0);
    p.setFill((Color) null);
    p.setLine((Color) null);
    p.setText(null);
    while (p.childCount() > 0) {
      p.removeChild(p.childAt(0));
    }
    return p;
  }

  private static CanvasPoint buildPainter(Map config) {
    // When the map lacks a valid entry for this key, a DefaultPainterFactory is put under it,
    // which changes the caller's map and replaces a wrongly typed value.
    if ( !hasEntry(rjClass != null ? rjClass : (rjClass = loadClass("x.Y.rJ")), config)) {
      config.put(rjClass != null ? rjClass : (rjClass = loadClass("x.Y.rJ")), new DefaultPainterFactory());
    }
    final PortRealizer p = new PortRealizer(defaultPainter);
    RealizerConfigRegistry.configure(p, TEMPORARY_KEY, config);
    return p;
  }

  private static boolean hasEntry(Class clazz, Map map) {
    // isInstance is false for null, so an absent key and a null value count the same.
    return clazz.isInstance(map.get(clazz));
  }

  static Class e7Class;
  static Class ytClass;
  static Class fwClass;
  static Class rjClass;
  private static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // The checked exception becomes an Error, so these lazy lookups can sit inside expressions
      // without try blocks.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
