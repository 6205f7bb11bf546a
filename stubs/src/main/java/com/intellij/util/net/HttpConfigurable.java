// Stand-in for the host IDE platform's HTTP proxy settings: the stand-in host has no proxy settings page,
// so nothing is edited.
package com.intellij.util.net;

import java.awt.Component;

public class HttpConfigurable {
  public static boolean editConfigurable(Component parent) {
    return false;
  }
}
