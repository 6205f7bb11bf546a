// Stand-in for the host IDE platform's HTML builder: chunks appended in order.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

public class HtmlBuilder {
  private final List<HtmlChunk> chunks = new ArrayList<>();

  public HtmlBuilder append(HtmlChunk chunk) {
    chunks.add(chunk);
    return this;
  }

  public HtmlChunk.Element wrapWith(HtmlChunk.Element parent) {
    HtmlChunk.Element result = parent;
    for (HtmlChunk chunk : chunks) result = result.child(chunk);
    return result;
  }
}
