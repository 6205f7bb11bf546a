/*
 * Its constructor takes a link key, a message, an icon and joined names, storing none of them.
 */
package com.intellij.ide.remote.proxy;

public class TextLink {
  public TextLink(long linkKey, String message, javax.swing.Icon icon, String joinedNames) {
  }
}
