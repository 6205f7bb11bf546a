// Stand-in for the host IDE platform's HTML chunk: raw HTML, or an element with attributes and children.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class HtmlChunk {
  public static HtmlChunk raw(String html) {
    return new HtmlChunk() {
      @Override
      public String toString() {
        return html;
      }
    };
  }

  public static Element tag(String name) {
    return new Element(name, "", List.of());
  }

  public static Element div(String style) {
    // The style is placed in the attribute without escaping, unlike the platform, which escapes
    // attribute values.
    return new Element("div", " style=\"" + style + "\"", List.of());
  }

  public static Element html() {
    return tag("html");
  }

  public static Element body() {
    return tag("body");
  }

  public Element wrapWith(Element parent) {
    return parent.child(this);
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final String attributes;
    private final List<HtmlChunk> children;

    private Element(String name, String attributes, List<HtmlChunk> children) {
      this.name = name;
      this.attributes = attributes;
      this.children = children;
    }

    Element child(HtmlChunk chunk) {
      List<HtmlChunk> list = new ArrayList<>(children);
      list.add(chunk);
      return new Element(name, attributes, list);
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    @Override
    public String toString() {
      StringBuilder out = new StringBuilder("<").append(name).append(attributes).append('>');
      children.forEach(out::append);
      return out.append("</").append(name).append('>').toString();
    }
  }
}
