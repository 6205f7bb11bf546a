package app.graph.route;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * A node drawing whose painting and tests come from a named configuration of the shared
 * {@link RealizerConfigRegistry}. Without a configured item the plain drawing answers.
 */
public class PortRealizer extends CanvasPoint implements x.Y.rv {
   static Class fwClass;
   static Class rTClass;
   static Class dxClass;
   static Class rJClass;
   static Class e7Class;
   static Class ytClass;
   static Class gClass;
   static Class eAClass;
   static Class xhClass;
   static Class xZClass;
   static Class ylClass;
   static Class hClass;
   static Class exClass;
   static Class fdClass;
   static Class x2Class;
   static Class eqClass;
   static Class eaClass;

   /**
    * One registry for all port realizers, so configuration names are shared by every instance.
    */
   private static final RealizerConfigRegistry factory = new RealizerConfigRegistry();

   RealizerConfig config;
   private final Map ports = new HashMap();
   private Object portId;
   private Object userData;
   private final Map styleProperties = new HashMap();

   public PortRealizer() {
      // Starts on the default configuration, so getConfiguration answers null until one is set.
      config = factory.getDefaultConfig();
   }

   /**
    * A copy of the template; a port realizer template also passes on its configuration, user
    * data and style properties.
    */
   public PortRealizer(CanvasPoint template) {
      super(template);
      // Set before the type check so a template of another kind still gets the default
      // configuration.
      config = factory.getDefaultConfig();
      if (template instanceof PortRealizer) {
         PortRealizer source = (PortRealizer) template;
         // The configuration object is shared with the template, not copied, so a change to its
         // items shows in both. Ports and port id are not taken over.
         config = source.config;
         userData = source.userData;
         // Copied into this realizer's own map, so later puts and removes stay apart; the values
         // themselves are shared.
         styleProperties.putAll(source.styleProperties);
      }
   }

   /**
    * The registry whose named configurations setConfiguration looks up.
    */
   public static RealizerConfigRegistry getFactory() {
      return factory;
   }

   /**
    * The name of the configuration, or null while the realizer has the default one.
    */
   public String getConfiguration() {
      // An identity test against the registry's default object.
      return config == factory.getDefaultConfig() ? null : config.name;
   }

   public void setConfiguration(String name) {
      // The registry looks the name up and assigns the configuration.
      factory.setConfig(this, name);
   }

   public boolean containsPoint(double x, double y) {
      // Each test and the painting fall back to the plain drawing when the configuration has no
      // item for it.
      return config.containsTest != null ? config.containsTest.contains(this, x, y) : super.containsPoint(x, y);
   }

   public boolean intersects(double x, double y, double w, double h, Point2D find) {
      return config.intersectionTest != null ? config.intersectionTest.intersects(this, x, y, w, h, find) : super.intersects(x, y, w, h, find);
   }

   public void paint(Graphics2D g) {
      if (config.paintStyle != null) {
         config.paintStyle.paint(this, g);
      } else {
         super.paint(g);
      }
   }

   public void putPort(Object key, Port port) {
      ports.put(key, port);
   }

   public void setPortId(Object portId) {
      this.portId = portId;
   }

   public Object getUserData() {
      return userData;
   }

   public void setUserData(Object userData) {
      this.userData = userData;
   }

   /**
    * The entries (name to value) of the style properties.
    */
   public Set getStyleProperties() {
      return styleProperties.entrySet();
   }

   public void setStyleProperty(String name, Object value) {
      styleProperties.put(name, value);
   }

   public void removeStyleProperty(String name) {
      styleProperties.remove(name);
   }

   /**
    * Class objects are loaded on first use and cached in the static fields.
    */
   static Class loadClass(String name) {
      return ConfigurableRealizer.classForName(name);
   }
}
