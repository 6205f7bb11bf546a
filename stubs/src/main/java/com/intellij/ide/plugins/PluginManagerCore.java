// Stand-in for the host IDE platform's plugin registry: a plugin per META-INF/plugin.xml on the class
// path (its id, name, category and description, and the code and release date of its product-descriptor, if any),
// all enabled.
package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class PluginManagerCore {
  public static final PluginManagerCore INSTANCE = new PluginManagerCore();

  private static volatile List<IdeaPluginDescriptor> plugins;

  private record Descriptor(PluginId getPluginId, String getName, String getProductCode, String getCategory, String getDescription,
                            Date getReleaseDate) implements IdeaPluginDescriptor {
    /**
     * Every plugin counts as bundled here; the platform marks only plugins shipped with the IDE.
     */
    @Override
    public boolean isBundled() {
      return true;
    }

    @Override
    public boolean isEnabled() {
      return true;
    }
  }

  public static boolean arePluginsInitialized() {
    return plugins != null;
  }

  public static synchronized IdeaPluginDescriptor[] getPlugins() {
    if (plugins == null) plugins = load();
    return plugins.toArray(new IdeaPluginDescriptor[0]);
  }

  public CompletableFuture<List<IdeaPluginDescriptor>> getEnabledPluginRawList() {
    return CompletableFuture.supplyAsync(() -> List.of(getPlugins()));
  }

  private static List<IdeaPluginDescriptor> load() {
    List<IdeaPluginDescriptor> result = new ArrayList<>();
    try {
      for (URL url : Collections.list(PluginManagerCore.class.getClassLoader().getResources("META-INF/plugin.xml"))) {
        try (InputStream in = url.openStream()) {
          Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
          String id = text(root, "id");
          if (id == null) continue;
          NodeList product = root.getElementsByTagName("product-descriptor");
          String code = product.getLength() > 0 ? ((Element) product.item(0)).getAttribute("code") : null;
          String date = product.getLength() > 0 ? ((Element) product.item(0)).getAttribute("release-date") : "";
          result.add(new Descriptor(PluginId.getId(id), text(root, "name"), code, text(root, "category"), text(root, "description"),
                                    date.isEmpty() ? null : new SimpleDateFormat("yyyyMMdd").parse(date)));
        }
      }
    }
    catch (Exception e) {
      throw new IllegalStateException("cannot read the plugins' descriptors", e);
    }
    return result;
  }

  /** The text of the plugin's own element {@code tag} (not of one in an extension or action). */
  private static String text(Element root, String tag) {
    for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
      if (node instanceof Element element && element.getTagName().equals(tag)) return element.getTextContent().trim();
    }
    return null;
  }

  /** No plugin is disabled here. */
  public static boolean isDisabled(PluginId id) {
    return false;
  }

  /** Whether the IDE runs from its own source tree: the stand-in host runs from the built parts. */
  public static boolean isRunningFromSources() {
    return false;
  }
}
