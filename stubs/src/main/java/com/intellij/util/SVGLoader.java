// Stand-in for the host IDE platform's SVG loader: the stand-in host has no SVG renderer, so loading
// fails with an IOException, as an unreadable image would.
package com.intellij.util;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGLoader {
  public static Image load(URL url, float scale) throws IOException {
    throw new IOException("no SVG renderer: " + url);
  }

  public static Image load(InputStream stream, float scale) throws IOException {
    throw new IOException("no SVG renderer");
  }
}
