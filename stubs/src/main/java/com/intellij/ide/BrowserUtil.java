// Stand-in for the host IDE platform's browser helper: hands the page to the browser launcher.
package com.intellij.ide;

import com.intellij.ide.browsers.BrowserLauncher;

public class BrowserUtil {
  public static void browse(String url) {
    BrowserLauncher.getInstance().browse(url, null, null);
  }
}
