/*
 * When an element's non-empty "configuration" attribute names a configuration the shared registry
 * lacks, logs it, registers default settings under that name and assigns it to the realizer.
 * Non-element nodes, an empty attribute and already registered names leave everything unchanged.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.graph.route.ConfigRegistry;
import app.graph.route.ConfigurableRealizer;
import x.r.Y.input.ParseContext;
import x.util.DebugLog;

class ConfigurationValidator implements RealizerNodeParser {
  private final GraphmlSupport owner;

  ConfigurationValidator(GraphmlSupport owner) {
    this.owner = owner;
  }

  public void parseNode(ConfigurableRealizer node, Node dataNode, ParseContext reader) {
    if (dataNode.getNodeType() == Node.ELEMENT_NODE) {
      final Element element = (Element)dataNode;
      final String configurationName = element.getAttribute("configuration");
      if (configurationName.length() > 0) {
        ConfigRegistry gcm = ConfigurableRealizer.getConfigurationModel();
        if (!gcm.getNames().contains(configurationName)) {
          DebugLog.log((Object) ("Configuration "+configurationName+" not found, substituting default configuration"));
          // Registering before setConfiguration means the realizer is given a name the registry
          // now knows.
          gcm.register(configurationName, gcm.createDefaults());
          node.setConfiguration(configurationName);
        }
      }
    }
  }
}
